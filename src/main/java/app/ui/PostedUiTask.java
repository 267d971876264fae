/*
 * Carries a target and a kind so one Runnable class can serve several posts. run() casts the
 * target to the type its kind expects.
 */
package app.ui;

import android.app.Dialog;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A Runnable posted by UI code; the kind selects what it does to its target.
 */
public final class PostedUiTask implements Runnable {
    public final Object target;
    public final int kind;

    public PostedUiTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 13 and 15 reaches the default, which needs a DialogFragment target.
        switch (kind) {
            case 13:
                // ThemeTitleAdapter: play the gift animation set on the view.
                ((LottieAnimationView) target).playAnimation();
                break;
            case 15: {
                // SafeDialogFragment: once the immersive flags are set, the window may take focus
                // again.
                Dialog dialog = ((DialogFragment) target).getDialog();
                // getDialog() is null when the fragment has no dialog, and a dialog may have no
                // window, so both are checked.
                if (dialog != null && dialog.getWindow() != null) {
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                break;
            }
            default:
                // 16 ExitDialogFragment, 17 ThemeDialogFragment: close the dialog after its out
                // animation.
                ((DialogFragment) target).dismiss();
                break;
        }
    }
}
