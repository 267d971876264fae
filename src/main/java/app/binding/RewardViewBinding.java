/*
 * Binds a nine-slot layout. mapBindings fills the array from viewIds, and the constructor passes
 * slots 1 to 4 and 6 to 8 into the base fields, type-checks slot 5 and clears the slot-0 tag. It
 * then flags and requests a rebind. executeBindings clears the flag and sets nothing else.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.StrokeView;

public final class RewardViewBinding extends RewardViewBaseBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // R here is the com.appsflyer class, so the top id comes from it, while every other id is
        // qualified with the app's own R.
        viewIds.put(R.id.top, 1);
        viewIds.put(com.fenritro.finddiff.R.id.btn_back, 2);
        viewIds.put(com.fenritro.finddiff.R.id.rv, 3);
        viewIds.put(com.fenritro.finddiff.R.id.reward_view, 4);
        viewIds.put(com.fenritro.finddiff.R.id.reward_center, 5);
        viewIds.put(com.fenritro.finddiff.R.id.reward_bg, 6);
        viewIds.put(com.fenritro.finddiff.R.id.reward_image, 7);
        viewIds.put(com.fenritro.finddiff.R.id.reward_text, 8);
    }
    public RewardViewBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 9, viewIds));
    }

    private RewardViewBinding(View view, Object[] os) {
        // Slot 1 (top) becomes contentLayout, slot 2 (btn_back) becomes imageView, and slot 4
        // becomes rewardLayout.
        super(view,

                (CustomSimpleDraweeView) os[2],
        (SimpleDraweeView) os[6],
        (SimpleDraweeView) os[7],
        (StrokeView) os[8],
        (ConstraintLayout) os[4],
        (RecyclerView) os[3],
        (ConstraintLayout) os[1]);

        // Cast check for a view that the base binding does not keep.
        ConstraintLayout rewardCenter = (ConstraintLayout) os[5];

        ((ConstraintLayout) os[0]).setTag(null);

        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings, after which hasPendingBindings returns false.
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
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
