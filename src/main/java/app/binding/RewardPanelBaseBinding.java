/*
 * Abstract binding base that holds 28 views of a panel layout as public final fields, each set
 * once from the constructor arguments. It observes no variables, and the view lookup and casting
 * happen in the subclass that calls the constructor. The fields expose the views for direct
 * access, typed as the widget each slot must be.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.view.CustomConstraintLayout;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.CustomViewPager;
import com.fenritro.finddiff.view.ProgressView;
import com.fenritro.finddiff.view.StrokeView;

public abstract class RewardPanelBaseBinding extends ViewDataBinding {

    public final CustomSimpleDraweeView prevButton;

    public final CustomConstraintLayout actionLayout;

    public final CustomSimpleDraweeView giftImage;

    public final CustomSimpleDraweeView nextButton;

    public final CustomSimpleDraweeView specialImage;

    public final ConstraintLayout centerLayout;

    public final SimpleDraweeView rewardImage;

    public final LottieAnimationView handAnimation;

    public final LottieAnimationView fireworkAnimation;

    public final LottieAnimationView rewardAnimation;

    public final View centerShadow;

    public final AppCompatImageView monthImage;

    public final StrokeView yearText;

    public final ProgressView progressView;

    public final ConstraintLayout scoreLayout;

    public final StrokeView rewardStroke;

    public final ConstraintLayout topBar;

    public final StrokeView rewardCenter;

    public final View margin1;

    public final View margin2;

    public final View marginReward;

    /**
     * These and the margin and shadow fields are typed as plain View, so any widget can be
     * supplied for them.
     */
    public final View btnSpecialBg;
    public final View btnNextBg;
    public final View btnMainBg;
    public final View btnAdView;
    public final View btnDoneView;
    public final View lottieBg;

    public final CustomViewPager monthPager;

    /**
     * Parameters 3 and 4 are nextButton then giftImage, the reverse of the field order, so a
     * subclass passing positional arguments must follow this list. Types are fixed per position,
     * for example monthImage must be an AppCompatImageView and monthPager a CustomViewPager.
     */
    public RewardPanelBaseBinding(View view, CustomSimpleDraweeView prevButton, CustomConstraintLayout actionLayout, CustomSimpleDraweeView nextButton, CustomSimpleDraweeView giftImage, CustomSimpleDraweeView specialImage, ConstraintLayout centerLayout, SimpleDraweeView rewardImage, LottieAnimationView handAnimation, LottieAnimationView fireworkAnimation, LottieAnimationView rewardAnimation, View centerShadow, AppCompatImageView monthImage, StrokeView yearText,
                                     ProgressView progressView, ConstraintLayout scoreLayout, StrokeView rewardStroke, ConstraintLayout topBar, StrokeView rewardCenter, View margin1, View margin2, View marginReward,
                                     View btnSpecialBg, View btnNextBg, View btnMainBg, View btnAdView, View btnDoneView, View lottieBg, CustomViewPager monthPager) {
        // A null binding component and zero observed local fields, the same setup as the other
        // bases.
        super(null, view, 0);
        this.prevButton = prevButton;
        this.actionLayout = actionLayout;
        this.giftImage = giftImage;
        this.nextButton = nextButton;
        this.specialImage = specialImage;
        this.centerLayout = centerLayout;
        this.rewardImage = rewardImage;
        this.handAnimation = handAnimation;
        this.fireworkAnimation = fireworkAnimation;
        this.rewardAnimation = rewardAnimation;
        this.centerShadow = centerShadow;
        this.monthImage = monthImage;
        this.yearText = yearText;
        this.progressView = progressView;
        this.scoreLayout = scoreLayout;
        this.rewardStroke = rewardStroke;
        this.topBar = topBar;
        this.rewardCenter = rewardCenter;
        this.margin1 = margin1;
        this.margin2 = margin2;
        this.marginReward = marginReward;

        this.btnSpecialBg = btnSpecialBg;
        this.btnNextBg = btnNextBg;
        this.btnMainBg = btnMainBg;
        this.btnAdView = btnAdView;
        this.btnDoneView = btnDoneView;
        this.lottieBg = lottieBg;

        // monthPager is the last parameter. Every final field has to be assigned exactly once in
        // this constructor or it won't compile.
        this.monthPager = monthPager;
    }

}
