/*
 * Tests PostedUiTask on a shown dialog, and StringUtils' join and concat.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.holder.StringUtils;

@RunWith(RobolectricTestRunner.class)
public class KindRunnablesTest {
    @Test
    public void dialogRunnablesRestoreFocusThenDismiss() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogFragment dialog = new DialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        // Runs the show transaction now, so the dialog and its window exist before the flag is
        // set.
        activity.getSupportFragmentManager().executePendingTransactions();
        dialog.getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // With 15 the task clears FLAG_NOT_FOCUSABLE from the dialog's window.
        new PostedUiTask(dialog, 15).run();
        assertEquals(0, dialog.getDialog().getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // With 16 the dialog is dismissed; the pending transaction must run before it is gone.
        new PostedUiTask(dialog, 16).run();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(dialog.isAdded());
        assertNull(dialog.getDialog());
    }

    @Test
    public void staticHelpersCallersUse() {
        // dimension ratio of a level picture, binding error texts
        assertEquals("h,3:4", StringUtils.join(3, "h,", 4, ":"));
        assertEquals("The tag is invalid. Received: x", StringUtils.concat("x", "The tag is invalid. Received: "));
        // concat with a builder first appends the remaining strings after it.
        assertEquals("Option{key='k'}", StringUtils.concat(new StringBuilder("Option{key='"), "k", "'}"));
    }
}
