/*
 * Holds typed references to five views of a rating layout, set once after root is handed to the
 * data binding runtime.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;

public abstract class RateBaseBinding extends ViewDataBinding {

  public final View background;

  public final CustomSimpleDraweeView cancelButton;

  public final CustomConstraintLayout confirmButton;

  public final ConstraintLayout panel;

  public final ConstraintLayout rootLayout;

  /**
   * Parameter names differ from fields: laterButton is stored as cancelButton, rateButtonLayout as
   * confirmButton, topLayout as panel and rateLayout as rootLayout.
   */
  public RateBaseBinding(View root, View background,
      CustomSimpleDraweeView laterButton, CustomConstraintLayout rateButtonLayout,
      ConstraintLayout topLayout, ConstraintLayout rateLayout) {
    super(null, root, 0);
    this.background = background;
    this.cancelButton = laterButton;
    this.confirmButton = rateButtonLayout;
    this.panel = topLayout;
    this.rootLayout = rateLayout;
  }
}
