/*
 * Base DialogFragment that skips showing once the manager's state is saved and hides the system
 * bars while the dialog is open. showSafely and show both return early in that case and add the
 * fragment only if it is not already added. showSafely also sets DialogFragment's private show
 * flags through reflection and commits with commitAllowingStateLoss.
 */
package app.dialogs;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Field;

public class SafeDialogFragment extends DialogFragment {

    public final void showSafely(FragmentManager manager, String tag) {
        try {
            // Sets the private fields that the base show() would set, mDismissed to false and
            // mShownByMe to true. A failed lookup is only printed, and the method continues.
            Field dismissField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissField.setAccessible(true);
            dismissField.set(SafeDialogFragment.this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(SafeDialogFragment.this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // From API 17, nothing is shown once the manager has saved its state.
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.JELLY_BEAN&&manager.isStateSaved()) {
            return;
        }
        try {
            if (!isAdded()) {
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getShowsDialog() && getDialog() != null) {
            // Runs only when the fragment shows a dialog. The window is made non-focusable and its
            // decor view gets the hide-navigation, immersive-sticky and fullscreen flags, and then
            // a PostedUiTask with code 15 is posted on the decor view.
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            View decorView = getDialog().getWindow().getDecorView();
            int uiOptions = decorView.getSystemUiVisibility();
            uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
            getDialog().getWindow().getDecorView().post(new app.ui.PostedUiTask(this, 15));
        }

    }

    /**
     * Empty and without a super call, so nothing is written to outState for these dialogs.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.JELLY_BEAN&&manager.isStateSaved()) {
            return;
        }
        try {
            if (!isAdded()) {
                // The isAdded() check keeps an already added fragment from being shown a second
                // time; any exception from super.show is printed and swallowed.
                super.show(manager, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
