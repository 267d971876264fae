package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;

/**
 * Holds five views. Subclasses rely on the parameter order (background, center view, cry layout,
 * top layout, button layout) when passing by position.
 */
public abstract class CryBaseBinding extends ViewDataBinding {

  public final View mBackground;

  public final ConstraintLayout mButtonLayout;

  public final CustomSimpleDraweeView mCenterView;

  public final CustomConstraintLayout mCryLayout;

  public final ConstraintLayout mTopLayout;

  public CryBaseBinding(View root, View background,
      CustomSimpleDraweeView centerView, CustomConstraintLayout cryLayout,
      ConstraintLayout topLayout, ConstraintLayout buttonLayout) {
    super(null, root, 0);
    this.mBackground = background;
    this.mCenterView = centerView;
    this.mCryLayout = cryLayout;
    this.mTopLayout = topLayout;
    this.mButtonLayout = buttonLayout;
  }
}
