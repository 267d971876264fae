/*
 * Binds a layout of two image views, an animation inside its own layout, three further animations
 * and a fragment container. Eight view ids map to slots 1 through 8, the runtime fills a 9-slot
 * array from the inflated tree, and the private constructor passes eight slots to the base class
 * by position. A monitor-guarded dirty flag marks a pending pass that only resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.R;

public final class CloudSceneBinding extends CloudBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lottie_bird_layout,1);
    sViewsWithIds.put(R.id.lottie_bird,2);
    sViewsWithIds.put(R.id.image_left_cloud,3);
    sViewsWithIds.put(R.id.image_right_cloud,4);
    sViewsWithIds.put(R.id.host_fragment,5);
    sViewsWithIds.put(R.id.lottie_cloud_in,6);
    sViewsWithIds.put(R.id.lottie_cloud_search,7);
    sViewsWithIds.put(R.id.lottie_cloud_out,8);
  }

  /**
   * Flag for dirty tracking
   */
  public  long mDirtyFlags = -1L;

  public CloudSceneBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 9, sViewsWithIds));
  }

  private CloudSceneBinding(View root, Object[] bindings) {
    // The animation slots go in as 2, 6, 8, 7 and all four share a type, so a change to the base
    // parameter order must be mirrored here or views swap silently.
    super(root, (SimpleDraweeView) bindings[3], (SimpleDraweeView) bindings[4], (LottieAnimationView) bindings[2], (ConstraintLayout) bindings[1], (LottieAnimationView) bindings[6], (LottieAnimationView) bindings[8], (LottieAnimationView) bindings[7], (ConstraintLayout) bindings[0]);
    final FragmentContainerView hostFragment = (FragmentContainerView) bindings[5];
    this.mRootLayout.setTag(null);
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
