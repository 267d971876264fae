/*
 * Holds an image view and a content layout as final fields for subclasses to fill from their
 * mapped views; with no binding component and no observed fields, the base binds nothing itself.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.fenritro.finddiff.view.CustomConstraintLayout;

public abstract class ImageItemBaseBinding extends ViewDataBinding {
  public final AppCompatImageView itemImage;

  public final CustomConstraintLayout itemContent;

  public ImageItemBaseBinding(View _root, AppCompatImageView itemImage,
      CustomConstraintLayout itemContent) {
    super(null, _root, 0);
    this.itemImage = itemImage;
    this.itemContent = itemContent;
  }
}
