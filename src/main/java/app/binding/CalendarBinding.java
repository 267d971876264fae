/*
 * Binds a layout whose root is a ConstraintLayout holding one CalendarView. The constructor maps
 * views into an array by id and gives the calendar to the base. It then clears the root's plain
 * tag, records this binding on the root, marks a rebind pending and schedules it. executeBindings
 * changes no views and only clears the flag that hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.CalendarView;

public final class CalendarBinding extends CalendarBaseBinding {

    /**
     * Maps a view id to an array slot. Slot 0 is kept for the root, so one entry here gives the
     * array size of 2 used below.
     */
    public static final SparseIntArray viewIds;

    /**
     * Starts with all bits set, but the constructor body overwrites it with 1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.calendar_view, 1);
    }

    public CalendarBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 2, viewIds));
    }

    private CalendarBinding(View originView, Object[] bindings) {
        super(originView,
                (CalendarView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(originView);
        // Marks changes as pending before requestRebind() runs. hasPendingBindings() returns true until executeBindings() clears the flag
        // back to 0.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
