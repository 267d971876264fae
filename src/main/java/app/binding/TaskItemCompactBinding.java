package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.R;

/**
 * Compact task row. It has the same slots as TaskItemBinding minus the hint and score images,
 * leaving eight child slots.
 */
public final class TaskItemCompactBinding extends ItemBaseBinding {
    public static final SparseIntArray viewIds;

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
        // 9 covers the root plus slots 1 through 8.
        this(view, ViewDataBinding.M(view, 9, viewIds));
    }

    private TaskItemCompactBinding(View originView, Object[] bindings) {
        super(originView);
        ((ConstraintLayout) bindings[0]).setTag(null);
        P(originView);
        // Set to 1 under the instance lock before N(). K() then returns true until I() clears it.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        N();
    }

    @Override
    public final void I() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
