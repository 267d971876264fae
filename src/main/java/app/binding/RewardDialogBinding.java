/*
 * Binds a dialog layout that has 44 id-mapped views plus its root ConstraintLayout. The
 * constructor collects them into a 45-slot array and passes views from it, cast to their widget
 * types, to the base constructor. It then clears the root's plain tag, records the binding on the
 * root and schedules a rebind. The pending flag is set to 1 by the constructor and cleared by
 * executeBindings, which makes no view changes. hasPendingBindings reports whether the flag is
 * still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.PreView;
import com.fenritro.finddiff.view.ProgressView;
import com.fenritro.finddiff.view.StrokeView;

public final class RewardDialogBinding extends MainBaseBinding {
    /**
     * Id-to-slot table. Slots run from 1 to 44 with no gaps, and the array size of 45 adds slot 0
     * for the root.
     */
    public static final SparseIntArray viewIds;

    /**
     * The field initializer's all-ones value is replaced by 1 in the constructor body, so after
     * construction the flag holds 1 until the first executeBindings.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.lottie_bg, 1);
        viewIds.put(R.id.margin_1, 2);
        viewIds.put(R.id.image_con, 3);
        viewIds.put(R.id.text_completed, 4);
        viewIds.put(R.id.layout_center, 5);
        viewIds.put(R.id.center_shadow, 6);
        viewIds.put(R.id.center_shadow_margin, 7);
        viewIds.put(R.id.center_white, 8);
        viewIds.put(R.id.center_image, 9);
        viewIds.put(R.id.center_score_layout, 10);
        viewIds.put(R.id.center_score_image, 11);
        viewIds.put(R.id.center_score_padding, 12);
        viewIds.put(R.id.center_text, 13);
        viewIds.put(R.id.center_score, 14);
        // This id is resolved through a separate R class rather than the app's own, and its slot
        // must still match the cast of bindings[15] below.
        viewIds.put(com.appsflyer.R.id.bottom, 15);
        viewIds.put(R.id.btn_special, 16);
        viewIds.put(R.id.btn_special_bg, 17);
        viewIds.put(R.id.btn_special_image, 18);
        viewIds.put(R.id.btn_next, 19);
        viewIds.put(R.id.btn_next_bg, 20);
        viewIds.put(R.id.btn_next_image, 21);
        viewIds.put(R.id.btn_main, 22);
        viewIds.put(R.id.btn_main_bg, 23);
        viewIds.put(R.id.btn_main_image, 24);
        viewIds.put(R.id.layout_progress, 25);
        viewIds.put(R.id.progress, 26);
        viewIds.put(R.id.progress_text, 27);
        viewIds.put(R.id.image_gift, 28);
        viewIds.put(R.id.image_gift_close, 29);
        viewIds.put(R.id.lottie_gift, 30);
        viewIds.put(R.id.lottie_gift_close, 31);
        viewIds.put(R.id.image_special_tip, 32);
        viewIds.put(R.id.lottie_hand, 33);
        viewIds.put(R.id.lottie_firework, 34);
        viewIds.put(R.id.reward_view, 35);
        viewIds.put(R.id.reward_center, 36);
        viewIds.put(R.id.lottie_reward, 37);
        viewIds.put(R.id.lottie_reward_2, 38);
        viewIds.put(R.id.btn_ad, 39);
        viewIds.put(R.id.btn_ad_image, 40);
        viewIds.put(R.id.btn_ad_image_num, 41);
        viewIds.put(R.id.btn_done, 42);
        viewIds.put(R.id.btn_done_image, 43);
        viewIds.put(R.id.margin_reward, 44);
    }

    /**
     * Takes the already inflated root view and maps its children before delegating to the private
     * constructor.
     */
    public RewardDialogBinding(View view) {
        // 45 is the highest slot in viewIds plus one. Adding an id means raising this count and
        // adding a matching cast.
        this(view, ViewDataBinding.mapBindings(view, 45, viewIds));
    }

    private RewardDialogBinding(View originView, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: first slot 15,
        // then 39, 41, 43, 23, 24 and so on. A view of another class at any listed slot throws
        // ClassCastException here.
        super(originView,
                (LinearLayout) bindings[15],
                (CustomConstraintLayout) bindings[39],
                (AppCompatImageView) bindings[41],
                (CustomSimpleDraweeView) bindings[43],
                (CustomSimpleDraweeView) bindings[23],
                (CustomSimpleDraweeView) bindings[24],
                (CustomConstraintLayout) bindings[19],
                (AppCompatImageView) bindings[20],
                (CustomConstraintLayout) bindings[16],
                (AppCompatImageView) bindings[18],
                (PreView) bindings[9],
                (StrokeView) bindings[14],
                (ConstraintLayout) bindings[10],
                (View) bindings[12],
                (View) bindings[6],
                (View) bindings[7],
                (AppCompatTextView) bindings[13],
                (View) bindings[8],
                (SimpleDraweeView) bindings[28],
                (SimpleDraweeView) bindings[29],
                (SimpleDraweeView) bindings[32],
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[25],
                (LottieAnimationView) bindings[1],
                (LottieAnimationView) bindings[34],
                (LottieAnimationView) bindings[30],
                (LottieAnimationView) bindings[31],
                (LottieAnimationView) bindings[33],
                (LottieAnimationView) bindings[37],
                (LottieAnimationView) bindings[38],
                (View) bindings[2],
                (View) bindings[44],
                (ProgressView) bindings[26],
                (StrokeView) bindings[27],
                (ConstraintLayout) bindings[35],
                (StrokeView) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The fields are assigned and the root tag cleared before P. The flag is set to 1 under
        // the lock before requestRebind() is called.
        setRootTag(originView);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clears under the same instance lock as hasPendingBindings() and the constructor. A plain long write is
        // not guaranteed atomic without it.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; only executeBindings sets it back to 0.
            return dirtyFlags != 0;
        }
    }
}
