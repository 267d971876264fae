/*
 * Binds a two-slot item layout whose root sits in slot 0 and whose text view, from the one-entry
 * id table, sits in slot 1. The base receives only root, and the constructor clears slot 0's
 * string tag, registers the binding on root and requests a pass that just zeroes the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.view.StrokeView;

public final class ItemTextBinding extends ItemBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_text,1);
  }

  /**
   * Flag for dirty tracking
   */
  public  long mDirtyFlags = -1L;

  public ItemTextBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 2, sViewsWithIds));
  }

  private ItemTextBinding(View root, Object[] bindings) {
    super(root);
    final StrokeView itemText = (StrokeView) bindings[1];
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
