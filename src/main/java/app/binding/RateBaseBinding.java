package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;

public abstract class RateBaseBinding extends ViewDataBinding {

  public final View mBackground;

  public final CustomSimpleDraweeView mLaterButton;

  public final CustomConstraintLayout mRateButtonLayout;

  public final ConstraintLayout mTopLayout;

  public final ConstraintLayout mRateLayout;

  /**
   * Subclasses rely on the parameter order by position: background, later button, rate button
   * layout, top layout, rate layout.
   */
    // The same views under the names their callers use.
    public final View background;
    public final ConstraintLayout panel;
    public final CustomConstraintLayout confirmButton;
    public final CustomSimpleDraweeView cancelButton;
    public final ConstraintLayout closeButton;

  public RateBaseBinding(View root, View background,
      CustomSimpleDraweeView laterButton, CustomConstraintLayout rateButtonLayout,
      ConstraintLayout topLayout, ConstraintLayout rateLayout) {
    // No binding component and no observable local fields.
    super(null, root, 0);
    this.mBackground = background;
    this.mLaterButton = laterButton;
    this.mRateButtonLayout = rateButtonLayout;
    this.mTopLayout = topLayout;
    this.mRateLayout = rateLayout;
        this.background = this.mBackground;
        this.panel = this.mTopLayout;
        this.confirmButton = this.mRateButtonLayout;
        this.cancelButton = this.mLaterButton;
        this.closeButton = this.mRateLayout;
  }
}
