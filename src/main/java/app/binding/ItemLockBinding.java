/*
 * Binds a locked-item layout. Views are mapped into six slots by ID, the root and the shadow view
 * go to TwoViewItemBaseBinding, and the other four are only type-checked. The root's tag is then
 * cleared through the base's secondView field before the binding attaches to the root and requests
 * a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.CustomConstraintLayout;

public final class ItemLockBinding extends TwoViewItemBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_content, 1);
    sViewsWithIds.put(R.id.item_bg, 2);
    sViewsWithIds.put(R.id.item_image, 3);
    sViewsWithIds.put(R.id.item_shadow, 4);
    sViewsWithIds.put(R.id.item_lock, 5);
  }

  public long mDirtyFlags = -1L;

  public ItemLockBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 6, sViewsWithIds));
  }

  private ItemLockBinding(View root, Object[] bindings) {
    // The first argument is statically a CustomConstraintLayout, so Java picks the base overload
    // ordered (root, secondView, firstView). secondView gets the root from slot 0 and firstView
    // gets the shadow from slot 4, which is why secondView.setTag(null) below clears the root's
    // tag.
    super(root,
        (CustomConstraintLayout) bindings[0],
        (View) bindings[4]);
    // views without a field are still checked for their type
    SimpleDraweeView itemBg = (SimpleDraweeView) bindings[2];
    ConstraintLayout itemContent = (ConstraintLayout) bindings[1];
    AppCompatImageView itemImage = (AppCompatImageView) bindings[3];
    SimpleDraweeView itemLock = (SimpleDraweeView) bindings[5];
    secondView.setTag(null);
    setRootTag(root);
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
