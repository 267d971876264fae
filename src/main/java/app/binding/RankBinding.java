/*
 * Binds a 23-slot ranking layout to RankBaseBinding. Twenty-two ids fill slots 1 through 22, the
 * runtime puts the root in slot 0, and the private constructor passes twenty slots to the base by
 * position, leaving slots 14 and 18 outside it. A monitor-guarded dirty flag, set to 1 in the
 * constructor, tells the runtime a pass is due; executeBindings only resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.StrokeView;

public final class RankBinding extends RankBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // This id constant comes from a library's R class; the slot fills only if the layout's view
    // carries that same id value.
    sViewsWithIds.put(com.appsflyer.R.id.top,1);
    sViewsWithIds.put(R.id.btn_back,2);
    sViewsWithIds.put(R.id.text_name_one,3);
    sViewsWithIds.put(R.id.text_score_one,4);
    sViewsWithIds.put(R.id.image_crown,5);
    sViewsWithIds.put(R.id.image_crown_top,6);
    sViewsWithIds.put(R.id.lottie_crown,7);
    sViewsWithIds.put(R.id.image_ots,8);
    sViewsWithIds.put(R.id.text_name_two,9);
    sViewsWithIds.put(R.id.text_score_two,10);
    sViewsWithIds.put(R.id.text_name_three,11);
    sViewsWithIds.put(R.id.text_score_three,12);
    sViewsWithIds.put(R.id.rv_layout,13);
    sViewsWithIds.put(R.id.image_rv_bg,14);
    sViewsWithIds.put(R.id.guide_rv_top,15);
    sViewsWithIds.put(R.id.rv,16);
    sViewsWithIds.put(R.id.layout_own,17);
    sViewsWithIds.put(R.id.image_own_bg,18);
    sViewsWithIds.put(R.id.text_own_rank,19);
    sViewsWithIds.put(R.id.text_own_name,20);
    sViewsWithIds.put(R.id.text_own_score,21);
    sViewsWithIds.put(R.id.margin_3,22);
  }

  /**
   * Flag for dirty tracking
   */
  public  long mDirtyFlags = -1L;

  public RankBinding(View root) {
    // 23 slots: index 0 for the root plus the highest table index, 22.
    this(root, ViewDataBinding.mapBindings(root, 23, sViewsWithIds));
  }

  private RankBinding(View root, Object[] bindings) {
    // The twenty slots passed plus 14, 18 and 0 cover all 23. Names go in as 3, 11, 9 and scores
    // as 4, 12, 10, so one, three, two; all are StrokeView, so a reordered base parameter list
    // compiles but swaps text. Slot 20 is cast to AppCompatTextView, unlike its neighbours.
    super(root, (CustomSimpleDraweeView) bindings[2], (View) bindings[15], (SimpleDraweeView) bindings[5], (View) bindings[6], (SimpleDraweeView) bindings[8], (ConstraintLayout) bindings[17], (LottieAnimationView) bindings[7], (View) bindings[22], (RecyclerView) bindings[16], (ConstraintLayout) bindings[13], (StrokeView) bindings[3], (StrokeView) bindings[11], (StrokeView) bindings[9], (AppCompatTextView) bindings[20], (StrokeView) bindings[19], (StrokeView) bindings[21], (StrokeView) bindings[4], (StrokeView) bindings[12], (StrokeView) bindings[10], (ConstraintLayout) bindings[1]);
    final SimpleDraweeView imageOwnBg = (SimpleDraweeView) bindings[18];
    final SimpleDraweeView imageRvBg = (SimpleDraweeView) bindings[14];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
        mDirtyFlags = 1L;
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
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

}
