/*
 * Stores typed references to nine views of one dialog layout, so callers reach them as fields
 * instead of by id lookup; a concrete subclass maps the inflated tree and passes each view in by
 * position.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;

public abstract class CheckDialogBaseBinding extends ViewDataBinding {

  public final CustomSimpleDraweeView mCancelButton;

  public final View mBackground;

  public final CustomConstraintLayout mConfirmButton;

  public final ConstraintLayout mContainer;

  public final AppCompatImageView mIcon;

  public final ConstraintLayout mRootLayout;

  public final View mTouchCheck;

  public final View mTouchCheckLeft;

  public final View mTouchCheckTop;

  /**
   * Four parameters share the plain View type (background and the three touch views), so a swapped
   * argument still compiles and binds the wrong view; keep this order in step with the caller.
   */
  public CheckDialogBaseBinding(View root,
      View background, CustomSimpleDraweeView cancelButton, CustomConstraintLayout confirmButton,
      ConstraintLayout container, AppCompatImageView icon, ConstraintLayout rootLayout,
      View touchCheck, View touchCheckLeft, View touchCheckTop) {
    super(null, root, 0);
    this.mBackground = background;
    this.mCancelButton = cancelButton;
    this.mConfirmButton = confirmButton;
    this.mContainer = container;
    this.mIcon = icon;
    this.mRootLayout = rootLayout;
    this.mTouchCheck = touchCheck;
    this.mTouchCheckLeft = touchCheckLeft;
    this.mTouchCheckTop = touchCheckTop;
  }
}
