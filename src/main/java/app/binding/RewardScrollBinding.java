/*
 * Binds a layout with twenty-two mapped slots. mapBindings walks the tree and puts each view whose
 * id is in viewIds at its slot. The constructor casts nineteen slots into ResultBaseBinding's
 * parameters, type-checks two more, and clears the tag on the slot-0 layout. It then sets the
 * dirty flag and requests a rebind. executeBindings only clears the flag, so no view property is
 * set here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.CustomRecyclerView;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.StrokeView;

public final class RewardScrollBinding extends ResultBaseBinding {
    /**
     * Ids for slots 1 to 21. Each slot in that range appears exactly once, and slot 0 has none.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.image_bg, 1);
        viewIds.put(R.id.scroll, 2);
        viewIds.put(R.id.scroll_top, 3);
        viewIds.put(R.id.scroll_top_image, 4);
        viewIds.put(R.id.scroll_group_1, 5);
        viewIds.put(R.id.scroll_group_2, 6);
        viewIds.put(R.id.scroll_group_3, 7);
        viewIds.put(R.id.scroll_group_4, 8);
        viewIds.put(R.id.scroll_bottom, 9);
        viewIds.put(R.id.rv, 10);
        viewIds.put(R.id.btn_top, 11);
        viewIds.put(R.id.btn_bottom, 12);
        viewIds.put(R.id.btn_position, 13);
        viewIds.put(R.id.btn_back, 14);
        viewIds.put(R.id.reward_tips_view, 15);
        viewIds.put(R.id.reward_tips_center, 16);
        viewIds.put(R.id.reward_tips_bg, 17);
        viewIds.put(R.id.reward_tips_image, 18);
        viewIds.put(R.id.reward_tips_text, 19);
        viewIds.put(R.id.reward_get_view, 20);
        viewIds.put(R.id.reward_get_lottie, 21);
    }
    public RewardScrollBinding(View view) {
        // The size 22 must exceed the highest slot in viewIds, which is 21, for the array to hold
        // the last view.
        this(view, ViewDataBinding.mapBindings(view, 22, viewIds));
    }

    private RewardScrollBinding(View view, Object[] os) {
        // Arguments follow ResultBaseBinding's parameter order, not slot order: slot 14 comes
        // first, and slots 1 and 2 fall fifth and twelfth.
        super(view,
                (CustomSimpleDraweeView) os[14],
        (CustomSimpleDraweeView) os[12],
        (CustomSimpleDraweeView) os[13],
        (CustomSimpleDraweeView) os[11],
        (AppCompatImageView) os[1],
        (LottieAnimationView) os[21],
        (ConstraintLayout) os[20],
        (View) os[17],
        (StrokeView) os[19],
        (ConstraintLayout) os[15],
        (CustomRecyclerView) os[10],
        (ScrollView) os[2],
        (View) os[9],
        (ConstraintLayout) os[5],
        (ConstraintLayout) os[6],
        (ConstraintLayout) os[7],
        (ConstraintLayout) os[8],
        (View) os[3],
        (AppCompatImageView) os[4]);

        // Cast checks for views that the base binding does not keep.
        ConstraintLayout tipsCenter = (ConstraintLayout) os[16];
        SimpleDraweeView tipsImage = (SimpleDraweeView) os[18];

        ((ConstraintLayout) os[0]).setTag(null);

        // Tags the root view with this binding so the binding can later be found from the view.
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
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
