/*
 * Editor-action listener that commits the player's new name and closes the inline editor. The text
 * is trimmed and compared with the stored name. When it differs, it is saved locally, pushed to
 * the view model and, for a player with a uid, posted to GameServer. Whatever the action id, the
 * editor always closes and true is returned.
 */
package app.finddiff.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.fenritro.finddiff.bean.ReNameRequest;
import com.fenritro.finddiff.bean.UserData;
import com.fenritro.finddiff.fragment.MainFragment;

import app.game.LocalData;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import app.network.GameServer;
import app.network.ResponseCallback;

/**
 * The settings panel's name editor: on the keyboard's action a new, non-empty name is saved, shown through the
 * view model's user data and sent to the game server (its reply is not read); the keyboard and the editor
 * go away and the name shows again.
 */
public final class RenameEditorListener implements TextView.OnEditorActionListener {

    public final MainFragment fragment;

    public RenameEditorListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Example: "  Ace  " becomes "Ace". A blank entry or the unchanged name skips saving but
        // still closes the editor.
        String name = view.getText().toString().trim();
        UserData userData = LocalData.getUserData();
        if (name.length() > 0 && !name.equals(userData.name)) {
            userData.name = name;
            LocalData.saveUserData(userData);
            fragment.viewModel.userData.setValue(userData);
            // A player without a uid is renamed only locally.
            if (userData.uid.length() > 0) {
                GameServer.init();
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GameServer.gson.toJson(new ReNameRequest(userData.uid, name)));
                GameServer.api.post(body).enqueue(new ResponseCallback(this, 1));
            }
        }
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
        view.setVisibility(View.GONE);
        fragment.binding.titleText.setVisibility(View.VISIBLE);
        // Returning true consumes the action, so the keyboard's default handling for it does not
        // run.
        return true;
    }
}
