/*
 * Binds the trophy page layout. The constructor maps the inflated tree into 35 slots by view ID,
 * passes 28 of them to RewardPanelBaseBinding in that constructor's parameter order, and
 * type-checks three more as locals. It then clears the root's tag, attaches itself to the root and
 * calls requestRebind. That binding pass only zeroes mDirtyFlags, so no data is bound to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.CustomViewPager;
import com.fenritro.finddiff.view.ProgressView;
import com.fenritro.finddiff.view.StrokeView;

public final class TrophyPageBinding extends RewardPanelBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Entries for slots 1 and 6 use IDs from other libraries' R classes. Because the lookup
    // compares integer IDs only, whichever views in this layout carry those IDs fill slots 1 and
    // 6.
    sViewsWithIds.put(com.appsflyer.R.id.top, 1);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.top_text, 2);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.btn_setting, 3);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.btn_trophy, 4);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.image_tip, 5);
    sViewsWithIds.put(com.facebook.drawee.R.id.center, 6);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.layout_month, 7);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.month_image, 8);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.month_text, 9);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.btn_left, 10);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.btn_right, 11);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.view_pager, 12);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.progress_text_layout, 13);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.progress_text, 14);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.total_text, 15);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.progress_bg, 16);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.progress, 17);
    // Slots 18 through 26 are all passed to the base as plain View, so construction does not check
    // their concrete view class.
    sViewsWithIds.put(com.fenritro.finddiff.R.id.trophy_right, 18);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.trophy_shine_right, 19);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.trophy_guide_1, 20);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.trophy_guide_1_right, 21);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.trophy_guide_1_shine_right, 22);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.trophy_guide_2, 23);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.trophy_guide_2_right, 24);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.trophy_guide_2_shine_right, 25);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.trophy_guide_3, 26);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.trophy_1, 27);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.trophy_2, 28);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.trophy_3, 29);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.lottie_trophy_1, 30);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.lottie_trophy_2, 31);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.lottie_trophy_3, 32);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.btn_play, 33);
    sViewsWithIds.put(com.fenritro.finddiff.R.id.margin_bottom, 34);
  }

  /**
   * Stays nonzero until executeBindings() runs, so hasPendingBindings reports true until then.
   */
  public long mDirtyFlags = -1L;

  public TrophyPageBinding(View root) {
    // The count 35 must exceed the largest slot, 34 (margin_bottom), so adding an ID with a higher
    // slot means raising it.
    this(root, ViewDataBinding.mapBindings(root, 35, sViewsWithIds));
  }

  private TrophyPageBinding(View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: the first is slot
    // 10 (btn_left), the second is slot 33 (btn_play), and the last is slot 12 (view_pager). Since
    // eleven arguments are plain View, a swapped pair still compiles. A slot whose view is absent
    // from the layout stays null, and casting null succeeds, so the base receives null there.
    super(root,
        (CustomSimpleDraweeView) bindings[10],
        (CustomConstraintLayout) bindings[33],
        (CustomSimpleDraweeView) bindings[11],
        (CustomSimpleDraweeView) bindings[3],
        (CustomSimpleDraweeView) bindings[4],
        (ConstraintLayout) bindings[6],
        (SimpleDraweeView) bindings[5],
        (LottieAnimationView) bindings[30],
        (LottieAnimationView) bindings[31],
        (LottieAnimationView) bindings[32],
        (View) bindings[34],
        (AppCompatImageView) bindings[8],
        (StrokeView) bindings[9],
        (ProgressView) bindings[17],
        (ConstraintLayout) bindings[16],
        (StrokeView) bindings[14],
        (ConstraintLayout) bindings[1],
        (StrokeView) bindings[15],
        (View) bindings[20],
        (View) bindings[21],
        (View) bindings[22],
        (View) bindings[23],
        (View) bindings[24],
        (View) bindings[25],
        (View) bindings[26],
        (View) bindings[18],
        (View) bindings[19],
        (CustomViewPager) bindings[12]);
    // views without a field are still checked for their type
    ConstraintLayout layoutMonth = (ConstraintLayout) bindings[7];
    // If the view with R.id.progress_text_layout is not a LinearLayout, construction throws here,
    // before any tag is cleared.
    LinearLayout progressTextLayout = (LinearLayout) bindings[13];
    SimpleDraweeView topText = (SimpleDraweeView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The root has no field in this binding, so its tag is cleared through an inline cast of slot
    // 0 just above, before the binding attaches to it.
    setRootTag(root);
    // hasPendingBindings stays true until executeBindings() clears this bit. The same lock guards every read and
    // write of the flags.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
}
