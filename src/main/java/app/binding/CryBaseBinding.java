package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;

/**
 * Holds five views. Subclasses rely on the parameter order (background, no button, restart button,
 * container, root layout) when passing by position.
 */
public abstract class CryBaseBinding extends ViewDataBinding {

  public final View mBackground;

  public final ConstraintLayout mRootLayout;

  public final CustomSimpleDraweeView mNoButton;

  public final CustomConstraintLayout mRestartButton;

  public final ConstraintLayout mContainer;

  public CryBaseBinding(View root, View background,
      CustomSimpleDraweeView noButton, CustomConstraintLayout restartButton,
      ConstraintLayout container, ConstraintLayout rootLayout) {
    super(null, root, 0);
    this.mBackground = background;
    this.mNoButton = noButton;
    this.mRestartButton = restartButton;
    this.mContainer = container;
    this.mRootLayout = rootLayout;
  }
}
