/*
 * Click handler shared by the lose dialog and the theme dialog, where the type picks both the
 * action and the dialog class: 0 and 1 cast to LoseDialogFragment and any other value casts to
 * ThemeDialogFragment, so a mismatched pair throws ClassCastException. Type 0 leaves the level,
 * type 1 starts a restart video ad, and the other type plays the theme dialog's out-animations
 * before a delayed task.
 */
package app.dialogs;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.fragment.PlayFragment;

import app.game.AppUtils;
import app.game.SoundManager;

public final class LoseDialogClickListener implements View.OnClickListener {
    public final SafeDialogFragment dialog;

    public LoseDialogClickListener(SafeDialogFragment dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (type){
            case 0:{
                LoseDialogFragment loseDialog = (LoseDialogFragment) dialog;
                SoundManager.getInstance().playClickSound();
                loseDialog.dismiss();
                PlayFragment playFragment = loseDialog.playFragment;
                if (playFragment != null) {
                    LoseDialogFragment shownDialog = playFragment.loseDialog;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                        playFragment.loseDialog = null;
                    }
                    // The level is left only when the dialog has a parent PlayFragment.
                    playFragment.exitLevel();
                }
                break;
            }
            case 1:{
                LoseDialogFragment loseDialog = (LoseDialogFragment) dialog;
                // A click within the cooldown is ignored: no sound and no ad.
                if (AppUtils.isShortCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    PlayFragment playFragment = loseDialog.playFragment;
                    if (playFragment != null) {
                        // Stored before showVideoAd is called. With no parent PlayFragment the ad
                        // still shows, but no pending action is recorded.
                        playFragment.adViewModel.pendingAction = 1;
                    }
                    AppUtils.showVideoAd("videoAd_restart");
                }
                break;
            }
            default:{
                ThemeDialogFragment themeDialog = (ThemeDialogFragment) dialog;
                themeDialog.binding.panel.clearAnimation();
                themeDialog.binding.panel.startAnimation(AnimationUtils.loadAnimation(themeDialog.getContext(), R.anim.anim_dialog_out));
                themeDialog.binding.background.clearAnimation();
                themeDialog.binding.background.startAnimation(AnimationUtils.loadAnimation(themeDialog.getContext(), R.anim.anim_dialog_bg_out));
                // Same 300 ms delay as the exit dialog, using the theme dialog's handler.
                themeDialog.handler.postDelayed(new app.ui.PostedUiTask(themeDialog, 17), 300L);
                break;
            }}
    }

    public final int type;
}
