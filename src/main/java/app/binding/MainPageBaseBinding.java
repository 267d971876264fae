/*
 * Declares the main page's 26 views as public final fields, each assigned once in the constructor
 * from the argument of the same name. Being abstract, it is built only through a subclass that
 * passes the views in. The super call registers no binding component and no observed fields, so
 * the base only holds references and never writes to any view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.view.BottomViewItem;
import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.CustomEditTextView;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.CustomViewPager;
import com.fenritro.finddiff.view.ShadeTouchView;

public abstract class MainPageBaseBinding extends ViewDataBinding {
  public static final int sDefaultValue = 0;

  public final ConstraintLayout bottomBar;

  public final BottomViewItem bottomItemOne;

  public final BottomViewItem bottomItemTwo;

  public final LottieAnimationView taskHandAnimation;

  public final CustomViewPager viewPager;

  public final ConstraintLayout contentLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View overlayView;

  /**
   * The numbered fields from imageOne to imageThirteen mix CustomSimpleDraweeView,
   * SimpleDraweeView and CustomConstraintLayout. Changing a view's class in the layout means
   * changing its declared type here and the matching cast wherever the views are passed in.
   */
  public final CustomSimpleDraweeView imageOne;

  public final CustomSimpleDraweeView imageTwo;

  public final CustomSimpleDraweeView imageThree;

  public final SimpleDraweeView imageFour;

  public final CustomSimpleDraweeView imageFive;

  public final SimpleDraweeView imageSix;

  public final CustomConstraintLayout layoutSeven;

  public final CustomConstraintLayout layoutEight;

  public final CustomSimpleDraweeView imageNine;

  public final SimpleDraweeView imageTen;

  public final CustomConstraintLayout layoutEleven;

  public final CustomSimpleDraweeView imageTwelve;

  public final SimpleDraweeView imageThirteen;

  public final ConstraintLayout layoutTop;

  public final ConstraintLayout settingRoot;

  public final CustomEditTextView searchEdit;

  public final AppCompatTextView titleText;

  public final SimpleDraweeView avatarImage;

  public final ShadeTouchView shadeTouch;

  /**
   * Arguments are stored in the given order with no null checks. A null passed here stays null
   * because each field is final. Many neighbouring parameters share a type, for instance imageOne,
   * imageTwo and imageThree, so passing them in the wrong order still compiles and silently swaps
   * the views.
   */
  public MainPageBaseBinding(View _root,
      ConstraintLayout bottomBar, BottomViewItem bottomItemOne, BottomViewItem bottomItemTwo,
      LottieAnimationView taskHandAnimation, CustomViewPager viewPager, ConstraintLayout contentLayout,
      View overlayView, CustomSimpleDraweeView imageOne, CustomSimpleDraweeView imageTwo,
      CustomSimpleDraweeView imageThree, SimpleDraweeView imageFour,
      CustomSimpleDraweeView imageFive, SimpleDraweeView imageSix,
      CustomConstraintLayout layoutSeven, CustomConstraintLayout layoutEight,
      CustomSimpleDraweeView imageNine, SimpleDraweeView imageTen,
      CustomConstraintLayout layoutEleven, CustomSimpleDraweeView imageTwelve,
      SimpleDraweeView imageThirteen, ConstraintLayout layoutTop, ConstraintLayout settingRoot,
      CustomEditTextView searchEdit, AppCompatTextView titleText, SimpleDraweeView avatarImage,
      ShadeTouchView shadeTouch) {
    // No binding component and a local field count of zero, so no data observer can mark this
    // binding dirty.
    super(null, _root, 0);
    this.bottomBar = bottomBar;
    this.bottomItemOne = bottomItemOne;
    this.bottomItemTwo = bottomItemTwo;
    this.taskHandAnimation = taskHandAnimation;
    this.viewPager = viewPager;
    this.contentLayout = contentLayout;
    this.overlayView = overlayView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.layoutSeven = layoutSeven;
    this.layoutEight = layoutEight;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.layoutEleven = layoutEleven;
    this.imageTwelve = imageTwelve;
    this.imageThirteen = imageThirteen;
    this.layoutTop = layoutTop;
    this.settingRoot = settingRoot;
    this.searchEdit = searchEdit;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.shadeTouch = shadeTouch;
  }
}
