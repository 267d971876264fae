/*
 * Binds a twelve-slot rating layout to RateBaseBinding: eleven ids fill slots 1 through 11, the
 * runtime puts the root in slot 0, and the private constructor casts slots by position. The star
 * views and their layout, slots 4 through 9, and the text in slot 3 are not passed to the base. A
 * dirty flag under this object's monitor marks a pending binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;

public final class RateBinding extends RateBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg,1);
    sViewsWithIds.put(com.facebook.drawee.R.id.center,2);
    sViewsWithIds.put(R.id.top_text,3);
    sViewsWithIds.put(R.id.star_layout,4);
    sViewsWithIds.put(R.id.star_1,5);
    sViewsWithIds.put(R.id.star_2,6);
    sViewsWithIds.put(R.id.star_3,7);
    sViewsWithIds.put(R.id.star_4,8);
    sViewsWithIds.put(R.id.star_5,9);
    sViewsWithIds.put(R.id.btn_rate,10);
    sViewsWithIds.put(R.id.btn_later,11);
  }

  /**
   * Flag for dirty tracking
   */
  public  long mDirtyFlags = -1L;

  public RateBinding(View root) {
    // Twelve slots: slot 0 for the root plus the highest table index, 11; a missing id leaves its
    // slot null.
    this(root, ViewDataBinding.mapBindings(root, 12, sViewsWithIds));
  }

  private RateBinding(View root, Object[] bindings) {
    // By position: bg (1), btn_later (11), btn_rate (10), center (2) and root (0) fill background,
    // later button, rate button layout, top layout and rate layout. So rootLayout is index 0.
    super(root, (View) bindings[1], (CustomSimpleDraweeView) bindings[11], (CustomConstraintLayout) bindings[10], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[0]);
    final SimpleDraweeView star1 = (SimpleDraweeView) bindings[5];
    final SimpleDraweeView star2 = (SimpleDraweeView) bindings[6];
    final SimpleDraweeView star3 = (SimpleDraweeView) bindings[7];
    final SimpleDraweeView star4 = (SimpleDraweeView) bindings[8];
    final SimpleDraweeView star5 = (SimpleDraweeView) bindings[9];
    final ConstraintLayout starLayout = (ConstraintLayout) bindings[4];
    final AppCompatTextView topText = (AppCompatTextView) bindings[3];
    // Clears the string tag on slot 0's view, then setRootTag records this binding on root.
    this.rootLayout.setTag(null);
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
    // Only exactly 0 is clean: the initial -1 and the constructor's 1 both make this return true
    // until executeBindings runs.
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

}
