/*
 * Holds the home page's eighteen views as public final fields, each set once by the constructor
 * from an argument of the same name. Being abstract, it is built only through a subclass that has
 * already looked the views up, and the base itself never reads or writes any view. The super call
 * passes no binding component and a local field count of zero, so nothing here observes data.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.StrokeView;

public abstract class HomePageBaseBinding extends ViewDataBinding {
  public final CustomConstraintLayout btnPlay;

  public final SimpleDraweeView btnPlayImage;

  public final StrokeView btnPlayText;

  public final CustomSimpleDraweeView btnRank;

  public final CustomSimpleDraweeView btnSetting;

  public final CustomSimpleDraweeView btnTask;

  public final LottieAnimationView btnTheme;

  public final CustomConstraintLayout themeLayout;

  public final CustomSimpleDraweeView themeLock;

  public final AppCompatTextView themeLockTip;

  public final SimpleDraweeView imageTip;

  public final LottieAnimationView logoLottie;

  public final LottieAnimationView shineLottie;

  public final View margin1;

  public final View margin2;

  public final View margin3;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout topLayout;

  /**
   * Arguments are stored without checks, so a view the layout lacks leaves its final field null
   * for the binding's life. Several neighbouring parameters share a type, such as the three
   * CustomSimpleDraweeView buttons, so a swapped argument in the subclass still compiles.
   */
  public HomePageBaseBinding(View _root,
      CustomConstraintLayout btnPlay, SimpleDraweeView btnPlayImage, StrokeView btnPlayText,
      CustomSimpleDraweeView btnRank, CustomSimpleDraweeView btnSetting,
      CustomSimpleDraweeView btnTask, LottieAnimationView btnTheme,
      CustomConstraintLayout themeLayout, CustomSimpleDraweeView themeLock,
      AppCompatTextView themeLockTip, SimpleDraweeView imageTip, LottieAnimationView logoLottie,
      LottieAnimationView shineLottie, View margin1, View margin2, View margin3,
      ConstraintLayout rootLayout, ConstraintLayout topLayout) {
    // Zero observed fields means no data change can ever mark this binding dirty through the
    // library's listeners.
    super(null, _root, 0);
    this.btnPlay = btnPlay;
    this.btnPlayImage = btnPlayImage;
    this.btnPlayText = btnPlayText;
    this.btnRank = btnRank;
    this.btnSetting = btnSetting;
    this.btnTask = btnTask;
    this.btnTheme = btnTheme;
    this.themeLayout = themeLayout;
    this.themeLock = themeLock;
    this.themeLockTip = themeLockTip;
    this.imageTip = imageTip;
    this.logoLottie = logoLottie;
    this.shineLottie = shineLottie;
    this.margin1 = margin1;
    this.margin2 = margin2;
    this.margin3 = margin3;
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
  }
}
