/*
 * A click listener whose action is chosen by the kind given at construction. Kind 0 only reads
 * MainActivity.screenMode, and no kind uses the clicked view.
 */
package app.ui2;

import android.view.View;

import com.fenritro.finddiff.activity.MainActivity;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;

    private void ignoreView(View view) {
    }

    public ClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // only touches MainActivity's static state
                int screenMode = MainActivity.screenMode;
                return;
            default:
                return;
        }
    }
}
