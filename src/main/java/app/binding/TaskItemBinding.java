/*
 * Binds an item layout whose base keeps no view fields. The constructor maps ten ids into an
 * eleven-slot array and reads slot 0, the root ConstraintLayout. It clears that view's plain tag,
 * records the binding on the root and schedules a rebind. executeBindings only resets the pending
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.R;

public final class TaskItemBinding extends ItemBaseBinding {
    public static final SparseIntArray viewIds;

    /**
     * The constructor overwrites this with 1, and any nonzero value means a rebind is pending.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.item_bg, 1);
        viewIds.put(R.id.item_image_hint, 2);
        viewIds.put(R.id.item_text_num, 3);
        viewIds.put(R.id.item_image_score, 4);
        viewIds.put(R.id.item_text_title, 5);
        viewIds.put(R.id.item_progress, 6);
        viewIds.put(R.id.item_text_progress, 7);
        viewIds.put(R.id.item_image_finish, 8);
        viewIds.put(R.id.item_image_claim, 9);
        viewIds.put(R.id.item_image_go, 10);
    }

    public TaskItemBinding(View view) {
        // 11 is the ten mapped ids plus slot 0 for the root.
        this(view, ViewDataBinding.mapBindings(view, 11, viewIds));
    }

    private TaskItemBinding(View originView, Object[] bindings) {
        super(originView);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(originView);
        // Set to 1 under the lock, so hasPendingBindings reports true until the scheduled
        // executeBindings resets it to 0.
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
