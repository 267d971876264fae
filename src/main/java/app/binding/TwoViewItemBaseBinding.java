/*
 * Holds two item views as final fields, filled by whichever of two constructor overloads a
 * subclass's argument types select.
 */
package app.binding;

import android.view.View;

import com.fenritro.finddiff.view.CustomConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TwoViewItemBaseBinding extends ViewDataBinding {
  public final View firstView;

  public final View secondView;

  /**
   * This overload takes secondView before firstView. Java picks it only when the second argument
   * is statically a CustomConstraintLayout, and the View-only overload otherwise.
   */
  public TwoViewItemBaseBinding(View _root, CustomConstraintLayout secondView, View firstView) {
    super(null, _root, 0);
    this.secondView = secondView;
    this.firstView = firstView;
  }

  public TwoViewItemBaseBinding(View _root, View firstView, View secondView) {
    super(null, _root, 0);
      this.firstView = firstView;
      this.secondView = secondView;
  }
}
