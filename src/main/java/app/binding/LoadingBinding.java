/*
 * Binds a six-slot loading layout to LoadingBaseBinding: five ids fill slots 1 through 5, the
 * runtime puts the root in slot 0, and the private constructor passes slots by position. A dirty
 * flag under this object's lock is 1 after construction and 0 once the runtime's pass has run
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.ProgressView;
import com.fenritro.finddiff.view.StrokeView;

public final class LoadingBinding extends LoadingBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.margin_1,1);
    sViewsWithIds.put(R.id.lottie_logo,2);
    sViewsWithIds.put(R.id.image_loading,3);
    sViewsWithIds.put(R.id.text_loading,4);
    sViewsWithIds.put(R.id.progress,5);
  }

  /**
   * Flag for dirty tracking
   */
  public  long mDirtyFlags = -1L;

  public LoadingBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 6, sViewsWithIds));
  }

  private LoadingBinding(View root, Object[] bindings) {
    // Slots 3, 2, 1, 5, 4 match the base order image, animation, margin view, progress, text; slot
    // 0 is no base field and is only cleared below.
    super(root, (SimpleDraweeView) bindings[3], (LottieAnimationView) bindings[2], (View) bindings[1], (ProgressView) bindings[5], (StrokeView) bindings[4]);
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
