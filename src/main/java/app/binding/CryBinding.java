/*
 * Binds a seven-slot layout to CryBaseBinding's five fields. The id table fills slots 1 through 6,
 * the runtime puts the root in slot 0, and the private constructor casts the slots by position;
 * slots 3 and 4, a text view and an animation view, are not passed to the base. A monitor-guarded
 * dirty flag reports pending binding passes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;

public final class CryBinding extends CryBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg,1);
    sViewsWithIds.put(com.facebook.drawee.R.id.center,2);
    sViewsWithIds.put(R.id.top_text,3);
    sViewsWithIds.put(R.id.cry_view,4);
    sViewsWithIds.put(R.id.btn_restart,5);
    sViewsWithIds.put(R.id.btn_no,6);
  }

  /**
   * Flag for dirty tracking
   */
  public  long mDirtyFlags = -1L;

  public CryBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 7, sViewsWithIds));
  }

  private CryBinding(View root, Object[] bindings) {
    // Passes 1 (bg), 6 (btn_no), 5 (btn_restart), 2 (center) and 0 (root) as background, no
    // button, restart button, container and root layout. So mRootLayout is the index-0 view.
    super(root, (View) bindings[1], (CustomSimpleDraweeView) bindings[6], (CustomConstraintLayout) bindings[5], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[0]);
    final LottieAnimationView cryView = (LottieAnimationView) bindings[4];
    final AppCompatTextView topText = (AppCompatTextView) bindings[3];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    synchronized(this) {
        // Runs after the field initializer's -1; requestRebind then asks the runtime to schedule a
        // pass that ends in executeBindings.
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
    // Reads the flag under the same lock executeBindings writes it with; only exactly 0 is clean,
    // so -1 or 1 both report pending.
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

}
