/*
 * Copies one string from local user data to the system clipboard and shows a confirmation toast.
 */
package app.finddiff.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.application.MainApplication;

import app.game.AppUtils;
import app.game.LocalData;

/** Long press on the settings title: the player's id goes to the clipboard and a toast says so. */
public final class CopyToastListener implements View.OnLongClickListener {

    /**
     * Returning true consumes the long press, so the view does not also run a normal click;
     * LocalData.getUserData() must not return null here.
     */
    @Override
    public final boolean onLongClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) MainApplication.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("uid", LocalData.getUserData().uid));
        AppUtils.showToast(R.string.text_copied);
        return true;
    }
}
