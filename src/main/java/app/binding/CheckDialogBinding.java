/*
 * Builds the concrete binding for a dialog layout: the static table maps eleven view ids to slots
 * 1 through 11, the public constructor has the runtime walk the inflated tree into a 12-slot
 * array, and the private constructor casts slots into the base fields. A dirty flag guarded by
 * this object's monitor tells the runtime whether a binding pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;

public final class CheckDialogBinding extends CheckDialogBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg,1);
    sViewsWithIds.put(com.facebook.drawee.R.id.center,2);
    sViewsWithIds.put(R.id.top_text,3);
    sViewsWithIds.put(R.id.image_door,4);
    sViewsWithIds.put(R.id.btn_conform,5);
    sViewsWithIds.put(R.id.btn_cancel,6);
    sViewsWithIds.put(R.id.image_check,7);
    sViewsWithIds.put(R.id.touch_check_top,8);
    sViewsWithIds.put(R.id.touch_check_left,9);
    sViewsWithIds.put(R.id.touch_check,10);
    sViewsWithIds.put(R.id.text_check,11);
  }

  /**
   * Flag for dirty tracking
   */
  public  long mDirtyFlags = -1L;

  public CheckDialogBinding(View root) {
    // Size 12 covers slot 0 for the root plus the highest table index, 11; an id missing from the
    // tree leaves its slot null.
    this(root, ViewDataBinding.mapBindings(root, 12, sViewsWithIds));
  }

  private CheckDialogBinding(View root, Object[] bindings) {
    // By position: mBackground=1 (bg), mCancelButton=6 (btn_cancel), mConfirmButton=5 (btn_conform),
    // mContainer=2, mIcon=7, mRootLayout=0, then the touch views get 10, 9, 8, the reverse of
    // their id order.
    super(root, (View) bindings[1], (CustomSimpleDraweeView) bindings[6], (CustomConstraintLayout) bindings[5], (ConstraintLayout) bindings[2], (AppCompatImageView) bindings[7], (ConstraintLayout) bindings[0], (View) bindings[10], (View) bindings[9], (View) bindings[8]);
    final SimpleDraweeView imageDoor = (SimpleDraweeView) bindings[4];
    final AppCompatTextView textCheck = (AppCompatTextView) bindings[11];
    final AppCompatTextView topText = (AppCompatTextView) bindings[3];
    // Clears the string tag on the index-0 view, then setRootTag records this binding on root so
    // it can be found from the view later.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // No expressions are bound, so a pass only marks the binding clean.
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
