/*
 * Bundles references to the views of one inflated layout so code reaches them as typed fields
 * instead of looking them up: two SimpleDraweeView images, four Lottie animations, a
 * ConstraintLayout holding the bird animation and the root ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base for activity_main: the two clouds, the bird and the three full-screen cloud animations.
 */
public abstract class CloudBaseBinding extends ViewDataBinding {

    public final SimpleDraweeView upperView;
    public final SimpleDraweeView middleView;
    public final LottieAnimationView birdAnimationView;
    public final ConstraintLayout lowerView;
    public final LottieAnimationView overlayAnimation;
    public final LottieAnimationView effectAnimation;
    public final LottieAnimationView searchAnimation;
    public final ConstraintLayout mRootLayout;

    /**
     * Arguments are stored by position under different names, for example imageLeftCloud becomes
     * upperView and lottieCloudIn becomes overlayAnimation, so callers must pass them in exactly
     * this order.
     */
    public CloudBaseBinding(View root, SimpleDraweeView imageLeftCloud, SimpleDraweeView imageRightCloud,
            LottieAnimationView lottieBird, ConstraintLayout lottieBirdLayout, LottieAnimationView lottieCloudIn,
            LottieAnimationView lottieCloudOut, LottieAnimationView lottieCloudSearch, ConstraintLayout rootLayout) {
        // No binding component and zero observed local fields are passed, so this binding tracks
        // no observable variables.
        super(null, root, 0);
        this.upperView = imageLeftCloud;
        this.middleView = imageRightCloud;
        this.birdAnimationView = lottieBird;
        this.lowerView = lottieBirdLayout;
        this.overlayAnimation = lottieCloudIn;
        this.effectAnimation = lottieCloudOut;
        this.searchAnimation = lottieCloudSearch;
        this.mRootLayout = rootLayout;
    }
}
