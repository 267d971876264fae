/*
 * Binds a seven-slot layout to StartDailyBaseBinding: six ids fill slots 1 through 6, the runtime
 * puts the root in slot 0, and the private constructor passes the two buttons and two text fields
 * by position while slots 1 and 4 stay outside the base. A monitor-guarded dirty flag marks a
 * pending pass that executeBindings only resets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.R;

public final class StartDailyBinding extends StartDailyBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line_1,1);
    sViewsWithIds.put(R.id.btn_start_ok,2);
    sViewsWithIds.put(R.id.text_start,3);
    sViewsWithIds.put(R.id.line_2,4);
    sViewsWithIds.put(R.id.btn_daily_ok,5);
    sViewsWithIds.put(R.id.text_daily,6);
  }

  /**
   * Flag for dirty tracking
   */
  public  long mDirtyFlags = -1L;

  public StartDailyBinding(View root) {
    // Seven slots: slot 0 for the root plus the highest table index, 6.
    this(root, ViewDataBinding.mapBindings(root, 7, sViewsWithIds));
  }

  private StartDailyBinding(View root, Object[] bindings) {
    // Base order is daily button, start button, daily text, start text, and the indices passed are
    // 5, 2, 6, 3 in that order.
    super(root, (Button) bindings[5], (Button) bindings[2], (EditText) bindings[6], (EditText) bindings[3]);
    final ConstraintLayout line1 = (ConstraintLayout) bindings[1];
    final ConstraintLayout line2 = (ConstraintLayout) bindings[4];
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
