/*
 * Holds public final references to thirty-six views of one layout. They include container layouts,
 * images, seven Lottie animations, custom PreView, ProgressView and StrokeView widgets, and
 * several plain View instances. A subclass must find the views and pass them to the single
 * constructor in its exact parameter order. The constructor only stores each argument, so this
 * class does no lookup, tracks no observables and keeps no other state.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.PreView;
import com.fenritro.finddiff.view.ProgressView;
import com.fenritro.finddiff.view.StrokeView;

public abstract class MainBaseBinding extends ViewDataBinding {
   public static final int defaultFlags = 0;
   public final LinearLayout linearLayout;
   /**
    * headerLayout, footerLayout and bodyLayout share CustomConstraintLayout, so the compiler
    * cannot catch two of them swapped in the constructor call.
    */
   public final CustomConstraintLayout headerLayout;
   public final AppCompatImageView closeIcon;
   /**
    * avatarImage, bannerImage and logoImage are all CustomSimpleDraweeView, while iconImage,
    * thumbImage and coverImage use the plain SimpleDraweeView type.
    */
   public final CustomSimpleDraweeView avatarImage;
   public final CustomSimpleDraweeView bannerImage;
   public final CustomSimpleDraweeView logoImage;
   public final CustomConstraintLayout footerLayout;
   public final AppCompatImageView arrowIcon;
   public final CustomConstraintLayout bodyLayout;
   public final AppCompatImageView hintIcon;
   public final PreView previewView;
   /**
    * strokeView, borderView and highlightView are all StrokeView, yet they are passed at separate,
    * far-apart parameter positions.
    */
   public final StrokeView strokeView;
   public final ConstraintLayout infoLayout;
   /**
    * dividerView, shadowView, maskView, overlayView, touchView and frameView are typed only as
    * View, so any view can be passed for them.
    */
   public final View dividerView;
   public final View shadowView;
   public final View maskView;
   public final AppCompatTextView titleText;
   public final View overlayView;
   public final SimpleDraweeView iconImage;
   public final SimpleDraweeView thumbImage;
   public final SimpleDraweeView coverImage;
   /**
    * infoLayout, topBar, bottomBar and actionLayout all share ConstraintLayout.
    */
   public final ConstraintLayout topBar;
   public final ConstraintLayout bottomBar;
   /**
    * The seven LottieAnimationView parameters sit next to each other in the constructor, which
    * makes an off-by-one in their order easy to miss.
    */
   public final LottieAnimationView confettiLottie;
   public final LottieAnimationView coinLottie;
   public final LottieAnimationView starLottie;
   public final LottieAnimationView glowLottie;
   public final LottieAnimationView sparkLottie;
   public final LottieAnimationView burstLottie;
   public final LottieAnimationView ribbonLottie;
   public final View touchView;
   public final View frameView;
   public final ProgressView progressView;
   public final StrokeView borderView;
   public final ConstraintLayout actionLayout;
   public final StrokeView highlightView;

   /**
    * Takes the root first and then each view in field-declaration order. Every argument is stored
    * as given, with no null check.
    */
   public MainBaseBinding(View root, LinearLayout linearLayout, CustomConstraintLayout headerLayout, AppCompatImageView closeIcon, CustomSimpleDraweeView avatarImage, CustomSimpleDraweeView bannerImage, CustomSimpleDraweeView logoImage, CustomConstraintLayout footerLayout, AppCompatImageView arrowIcon, CustomConstraintLayout bodyLayout, AppCompatImageView hintIcon, PreView previewView, StrokeView strokeView, ConstraintLayout infoLayout, View dividerView, View shadowView, View maskView, AppCompatTextView titleText, View overlayView, SimpleDraweeView iconImage, SimpleDraweeView thumbImage, SimpleDraweeView coverImage, ConstraintLayout topBar, ConstraintLayout bottomBar, LottieAnimationView confettiLottie, LottieAnimationView coinLottie, LottieAnimationView starLottie, LottieAnimationView glowLottie, LottieAnimationView sparkLottie, LottieAnimationView burstLottie, LottieAnimationView ribbonLottie, View touchView, View frameView, ProgressView progressView, StrokeView borderView, ConstraintLayout actionLayout, StrokeView highlightView) {
      // Registers no binding component and zero local observable fields with ViewDataBinding.
      super(null, root, 0);
      this.linearLayout = linearLayout;
      this.headerLayout = headerLayout;
      this.closeIcon = closeIcon;
      this.avatarImage = avatarImage;
      this.bannerImage = bannerImage;
      this.logoImage = logoImage;
      this.footerLayout = footerLayout;
      this.arrowIcon = arrowIcon;
      this.bodyLayout = bodyLayout;
      this.hintIcon = hintIcon;
      this.previewView = previewView;
      this.strokeView = strokeView;
      this.infoLayout = infoLayout;
      this.dividerView = dividerView;
      this.shadowView = shadowView;
      this.maskView = maskView;
      this.titleText = titleText;
      this.overlayView = overlayView;
      this.iconImage = iconImage;
      this.thumbImage = thumbImage;
      this.coverImage = coverImage;
      this.topBar = topBar;
      this.bottomBar = bottomBar;
      this.confettiLottie = confettiLottie;
      this.coinLottie = coinLottie;
      this.starLottie = starLottie;
      this.glowLottie = glowLottie;
      this.sparkLottie = sparkLottie;
      this.burstLottie = burstLottie;
      this.ribbonLottie = ribbonLottie;
      this.touchView = touchView;
      this.frameView = frameView;
      this.progressView = progressView;
      this.borderView = borderView;
      this.actionLayout = actionLayout;
      this.highlightView = highlightView;
   }
}
