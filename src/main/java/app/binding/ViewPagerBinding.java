/*
 * Binds a pager screen. The constructor maps five ids plus the root into a six-slot array and
 * hands each view to the base in its parameter order. It then clears the root's plain tag through
 * the stored rootLayout field, records the binding on the root and schedules a rebind.
 * executeBindings only resets the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.CustomImageView;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.CustomViewPager;
import com.fenritro.finddiff.view.TipsCircleView;

public final class ViewPagerBinding extends ViewPagerBaseBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.btn_back, 1);
        viewIds.put(R.id.view_pager, 2);
        viewIds.put(R.id.btn_next, 3);
        viewIds.put(R.id.indicator, 4);
        viewIds.put(R.id.shadow, 5);
    }

    public ViewPagerBinding(View view) {
        // 6 slots: the root in slot 0 and slots 1 to 5 from viewIds.
        this(view, ViewDataBinding.mapBindings(view, 6, viewIds));
    }

    private ViewPagerBinding(View originView, Object[] bindings) {
        // Argument order is by parameter, not slot: 1 is the back button, 3 the next button, 4 the
        // indicator, 0 the root, 5 the shadow and 2 the pager.
        super(originView,
                (CustomSimpleDraweeView) bindings[1],
                (CustomImageView) bindings[3],
                (TipsCircleView) bindings[4],
                (ConstraintLayout) bindings[0],
                (View) bindings[5],
                (CustomViewPager) bindings[2]
        );
        // rootLayout is bindings[0], so this clears the root's tag. It must come after super() has
        // assigned the field.
        this.rootLayout.setTag(null);
        setRootTag(originView);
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
