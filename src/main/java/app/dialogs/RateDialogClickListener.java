/*
 * Click handler for the rate dialog, with the type choosing the button. Type 0 animates out and
 * dismisses after 300 ms. Type 1 opens the app's store page, stores clickOK = true and closes at
 * once. Any other value calls the dialog's listener and then animates out the same way as type 0.
 * Only types 1 and above are gated by AppUtils.isShortCooldownPassed().
 */
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.fenritro.finddiff.application.MainApplication;

import app.game.AppUtils;
import app.game.SoundManager;

public final class RateDialogClickListener implements View.OnClickListener {
    public final RateDialogFragment dialog;

    public RateDialogClickListener(RateDialogFragment dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (type){
            case 0:{
                dialog.animateOut();
                // DismissRunnable is posted so that dismiss() runs 300 ms after the out-animation
                // starts.
                dialog.handler.postDelayed(new DismissRunnable(dialog, 0), 300L);
                break;
            }
            case 1:{
                if (AppUtils.isShortCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    // The market: scheme targets the store app. If nothing handles it,
                    // startActivity throws ActivityNotFoundException and the catch retries with
                    // the web address, without the extra flags.
                    Uri uri = Uri.parse("market://details?id=" + MainApplication.appContext.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // open the store page in its own task, kept out of the history
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        dialog.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        dialog.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id="
                                + MainApplication.appContext.getPackageName())));
                    }
                    // Written to the "rateInfo" preferences; the dialog then closes immediately,
                    // without the out-animation.
                    SharedPreferences.Editor editor = MainApplication.appContext.getSharedPreferences("rateInfo", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("clickOK", true);
                    editor.apply();
                    dialog.dismiss();
                }
                break;
            }
            default:{
                if (AppUtils.isShortCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    RateDialogListener listener = dialog.listener;
                    if (listener != null) {
                        // onConfirm runs before the out-animation starts; with no listener set,
                        // the dialog still closes.
                        listener.onConfirm();
                    }
                    dialog.animateOut();
                    dialog.handler.postDelayed(new DismissRunnable(dialog, 1), 300L);
                }
                break;
            }}
    }

    public final int type;
}
