/*
 * Binds a compact item layout with eight mapped ids and a nine-slot array. The root
 * ConstraintLayout in slot 0 has its plain tag cleared, the binding is recorded on it and a rebind
 * is scheduled. executeBindings changes no views and only resets the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.R;

public final class TaskItemCompactBinding extends ItemBaseBinding {
    public static final SparseIntArray viewIds;

    /**
     * Overwritten to 1 in the constructor, and any nonzero value means a rebind is pending.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.item_bg, 1);
        viewIds.put(R.id.item_text_num, 2);
        viewIds.put(R.id.item_text_title, 3);
        viewIds.put(R.id.item_progress, 4);
        viewIds.put(R.id.item_text_progress, 5);
        viewIds.put(R.id.item_image_finish, 6);
        viewIds.put(R.id.item_image_claim, 7);
        viewIds.put(R.id.item_image_go, 8);
    }

    public TaskItemCompactBinding(View view) {
        // 9 is the eight ids in viewIds plus slot 0 for the root.
        this(view, ViewDataBinding.mapBindings(view, 9, viewIds));
    }

    private TaskItemCompactBinding(View originView, Object[] bindings) {
        super(originView);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(originView);
        // Set to 1 under the instance lock before requestRebind(). hasPendingBindings() then returns true until executeBindings() clears it.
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
