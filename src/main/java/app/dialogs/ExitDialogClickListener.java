/*
 * Handles clicks in the exit dialog, with the type given at construction choosing the action: 0
 * plays the out-animations and posts a delayed task, 1 closes the dialog and leaves the level
 * through the parent PlayFragment, and any other value toggles the saved "isShowExitDialog" flag
 * and swaps mIcon. ExitDialogFragment.onViewCreated builds one instance per view, and the listener
 * reads that dialog's binding, handler and playFragment fields, so these must be set before a
 * click arrives.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.application.MainApplication;
import com.fenritro.finddiff.fragment.PlayFragment;

import app.game.LocalData;
import app.game.SoundManager;

import app.util.LogUtil;
import com.bumptech.glide.Glide;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final ExitDialogFragment dialog;

    public ExitDialogClickListener(ExitDialogFragment dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (type){
            case 0:{
                SoundManager.getInstance().playClickSound();
                dialog.binding.mContainer.clearAnimation();
                dialog.binding.mContainer.startAnimation(AnimationUtils.loadAnimation(dialog.getContext(), R.anim.anim_dialog_out));
                dialog.binding.mBackground.clearAnimation();
                dialog.binding.mBackground.startAnimation(AnimationUtils.loadAnimation(dialog.getContext(), R.anim.anim_dialog_bg_out));
                // The task goes on the dialog's own handler 300 ms after the out-animations start,
                // so they can play before it runs.
                dialog.handler.postDelayed(new app.ui.PostedUiTask(dialog, 16), 300L);
                break;
            }
            case 1:{
                SoundManager.getInstance().playClickSound();
                PlayFragment playFragment = dialog.playFragment;
                // With no parent PlayFragment this branch does nothing and the dialog stays open.
                if (playFragment != null) {
                    ExitDialogFragment exitDialog = playFragment.exitDialog;
                    if (exitDialog != null) {
                        exitDialog.dismiss();
                        playFragment.exitDialog = null;
                    }
                    playFragment.exitLevel();
                }
                break;
            }
            default:{
                // Flip the stored flag and show the icon for its new value: true becomes false
                // with R.drawable.choose, and false becomes true with R.drawable.hide_bg, the same
                // pairing onViewCreated uses when it first draws mIcon.
                if (LocalData.prefs.getBoolean("isShowExitDialog", true)) {
                    LogUtil.load(R.drawable.choose, Glide.with(MainApplication.appContext))
                            .into(dialog.binding.mIcon);
                    SharedPreferences.Editor editor = LocalData.prefs.edit();
                    editor.putBoolean("isShowExitDialog", false);
                    editor.apply();
                } else {
                    LogUtil.load(R.drawable.hide_bg, Glide.with(MainApplication.appContext))
                            .into(dialog.binding.mIcon);
                    SharedPreferences.Editor editor = LocalData.prefs.edit();
                    editor.putBoolean("isShowExitDialog", true);
                    editor.apply();
                }
                break;
            }}
    }

    public final int type;
}
