/*
 * Binds a layout whose only mapped view is its root. mapBindings is called with one slot and no ID
 * map, and slot 0 becomes rootLayout. Construction clears the root's tag, attaches the binding and
 * schedules a rebind whose pass only resets the dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class SingleLayoutBinding extends ViewDataBinding {

  public static final int sDefaultValue = 0;

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags;

  public SingleLayoutBinding(View root) {
    // A null ID map gives no view except the root a slot; the cast throws if the root is not a
    // ConstraintLayout.
    this(root, (ConstraintLayout) ViewDataBinding.mapBindings(root, 1, null)[0]);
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

  private SingleLayoutBinding(View _root, ConstraintLayout rootLayout) {
    super(null, _root, 0);
    this.rootLayout = rootLayout;
    // Set here because the field has no initializer. The single bit set below keeps
    // hasPendingBindings true until executeBindings() runs.
    mDirtyFlags = -1L;
    rootLayout.setTag(null);
    setRootTag(_root);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
