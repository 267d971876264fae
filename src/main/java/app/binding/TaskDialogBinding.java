/*
 * Binds a nine-slot layout. mapBindings places each view listed in viewIds, and the constructor
 * casts the slots into TaskBaseBinding's fields and clears the tag of the slot-0 view. Setting the
 * dirty flag to 1 keeps hasPendingBindings true until the requested rebind runs executeBindings,
 * which only sets the flag back to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.TaskView;
import com.fenritro.finddiff.view.TaskWeekView;

public final class TaskDialogBinding extends TaskBaseBinding {
    /**
     * Slots 1 to 8. Slot 6 (task_daily_point) feeds dailyTask, 5 feeds finishTask, 4 feeds
     * loginTask, 7 feeds watchTask and 8 feeds weekTask.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.bg, 1);
        viewIds.put(com.facebook.drawee.R.id.center, 2);
        viewIds.put(R.id.btn_close, 3);
        viewIds.put(R.id.task_login, 4);
        viewIds.put(R.id.task_finish_pic, 5);
        viewIds.put(R.id.task_daily_point, 6);
        viewIds.put(R.id.task_watch, 7);
        viewIds.put(R.id.task_week_point, 8);
    }
    public TaskDialogBinding(View view) {
        // Nine slots: slot 0 plus the eight ids in viewIds.
        this(view, ViewDataBinding.mapBindings(view, 9, viewIds));
    }

    private TaskDialogBinding(View view, Object[] os) {
        // Arguments are positional against the base signature, not slot order. os[0] becomes
        // rootLayout.
        super(view, (View) os[1], (CustomSimpleDraweeView) os[3], (ConstraintLayout) os[2], (ConstraintLayout) os[0], (TaskView) os[6], (TaskView) os[5], (TaskView) os[4], (TaskView) os[7], (TaskWeekView) os[8]);
        // rootLayout is os[0], so this clears the tag on the unmapped slot-0 view.
        this.rootLayout.setTag(null);

        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings uses, so a reset made on another
        // thread is seen here.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
