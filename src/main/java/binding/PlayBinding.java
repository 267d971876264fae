/*
 * Data binding for the play screen. Every view id gets a slot through mapBindings, and the slots
 * are cast in order into GameBoardBinding's constructor or the three extra fields. Adding a view
 * means adding its id to the list, raising the slot count and inserting its cast at the same
 * position.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.DiffView;
import com.fenritro.finddiff.view.GuideView;
import com.fenritro.finddiff.view.ShadeView;
import com.fenritro.finddiff.view.StrokeView;
import com.fenritro.finddiff.view.TickView;
import com.fenritro.finddiff.view.TouchView;

import app.binding.GameBoardBinding;

/**
 * Binding of fragment_play: hands GameBoardBinding its 31 views, in its constructor's order, then its masks and
 * the guide's hand.
 */
public final class PlayBinding extends GameBoardBinding {
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Order matters: ids[i] fills slot i + 1. For example, ad_layout is slot 1, cast to
        // RelativeLayout, and touch_view is slot 31, cast to TouchView.
        int[] ids = {R.id.ad_layout, R.id.bottom_diff, R.id.bottom_frame, R.id.bottom_shade, R.id.btn_back,
                R.id.btn_hint, R.id.image_hint_ad, R.id.hint_frame, R.id.hint_frame_end, R.id.text_hint_num,
                R.id.lottie_start, R.id.guide_view, R.id.line_top, R.id.lottie_error, R.id.bottom_layout,
                R.id.line_bottom, R.id.image_month, R.id.layout_day_title, R.id.text_day, R.id.layout_title,
                R.id.text_title, R.id.text_title_plain, R.id.title_line, R.id.lottie_zoom_top,
                R.id.lottie_zoom_bottom, R.id.layout_tick, R.id.tick_view, R.id.top_diff, R.id.top_frame,
                R.id.top_shade, R.id.touch_view, R.id.start_mask, R.id.end_mask, R.id.guide_hand};
        for (int i = 0; i < ids.length; i++) {
            viewIds.put(ids[i], i + 1);
        }
    }

    public PlayBinding(View root) {
        // 35 slots are the root in slot 0 plus the 34 ids. The count must grow with the list.
        this(root, ViewDataBinding.mapBindings(root, 35, viewIds));
    }

    private PlayBinding(View root, Object[] b) {
        // Slots 1 to 31 go to the super constructor; each cast must match the view type in the
        // layout, or a ClassCastException is thrown here.
        super(root, (RelativeLayout) b[1], (DiffView) b[2], (FrameLayout) b[3], (ShadeView) b[4],
                (CustomSimpleDraweeView) b[5], (CustomSimpleDraweeView) b[6], (SimpleDraweeView) b[7],
                (FrameLayout) b[8], (FrameLayout) b[9], (StrokeView) b[10], (LottieAnimationView) b[11],
                (GuideView) b[12], (View) b[13], (LottieAnimationView) b[14], (ConstraintLayout) b[15], (View) b[16],
                (AppCompatImageView) b[17], (ConstraintLayout) b[18], (StrokeView) b[19], (FrameLayout) b[20],
                (StrokeView) b[21], (AppCompatTextView) b[22], (View) b[23], (LottieAnimationView) b[24],
                (LottieAnimationView) b[25], (ConstraintLayout) b[26], (TickView) b[27], (DiffView) b[28],
                (FrameLayout) b[29], (ShadeView) b[30], (TouchView) b[31]);
        // The last three slots, 32 to 34, are the masks and the guide's hand.
        startMask = (View) b[32];
        endMask = (View) b[33];
        guideHand = (View) b[34];
        ((ConstraintLayout) b[0]).setTag(null);
        // Tags the root with this binding, so the binding can be found from the view.
        setRootTag(root);
    }
}
