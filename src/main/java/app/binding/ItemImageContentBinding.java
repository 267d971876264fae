/*
 * Binds a small item layout. The root fills slot 0, two IDs fill slots 1 and 2, so the array needs
 * three slots. The constructor passes the image and the root to ImageItemBaseBinding, then sets
 * the dirty flag that keeps hasPendingBindings true until executeBindings zeroes it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.CustomConstraintLayout;

public final class ItemImageContentBinding extends ImageItemBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_content, 1);
    sViewsWithIds.put(R.id.item_image, 2);
  }

  public long mDirtyFlags = -1L;

  public ItemImageContentBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 3, sViewsWithIds));
  }

  private ItemImageContentBinding(View root, Object[] bindings) {
    // The base's itemContent field receives the root from slot 0, not the view with
    // R.id.item_content. That view lands in slot 1 and is only type-checked below, which is why
    // clearing itemContent's tag clears the root's.
    super(root,
        (AppCompatImageView) bindings[2],
        (CustomConstraintLayout) bindings[0]);
    // views without a field are still checked for their type
    ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
    itemContent.setTag(null);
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
