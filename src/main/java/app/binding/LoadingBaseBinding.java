/*
 * Holds five view references for a loading layout, an image, an animation, a spacer view, a
 * progress view and a text view, all set once after root is handed to the data binding runtime.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.view.ProgressView;
import com.fenritro.finddiff.view.StrokeView;

public abstract class LoadingBaseBinding extends ViewDataBinding {

  /**
   * Set in a static block, so not a compile-time constant: reads are not inlined into callers.
   */
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final SimpleDraweeView mLoadingImage;

  public final LottieAnimationView mLogoAnimation;

  public final ProgressView mProgressView;

  public final View mMarginView;

  public final StrokeView mLoadingText;


  public LoadingBaseBinding(View root,
      SimpleDraweeView loadingImage, LottieAnimationView logoAnimation, View marginView,
      ProgressView progressView, StrokeView loadingText) {
    super(null, root, 0);
    this.mLoadingImage = loadingImage;
    this.mLogoAnimation = logoAnimation;
    this.mMarginView = marginView;
    this.mProgressView = progressView;
    this.mLoadingText = loadingText;
  }
}
