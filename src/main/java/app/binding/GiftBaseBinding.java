/*
 * Holds direct references to the views of one layout: a close image, two Lottie animations, a
 * RecyclerView, a background view and two constraint layouts. A subclass finds the views and
 * passes them to the constructor, which stores each one in a public final field. The class does no
 * lookup of its own and keeps no other state.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;

public abstract class GiftBaseBinding extends ViewDataBinding {
    public final CustomSimpleDraweeView closeButton;
    public final LottieAnimationView balloonAnimation;
    public final LottieAnimationView themeButtonAnimation;
    public final RecyclerView themeList;
    public final View background;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout panel;

    /**
     * balloonAnimation and themeButtonAnimation are both LottieAnimationView, and panel and topLayout are
     * both ConstraintLayout. Swapped arguments compile and bind the wrong view.
     */
    public GiftBaseBinding(View root, View background, CustomSimpleDraweeView closeButton, ConstraintLayout panel, LottieAnimationView balloonAnimation, LottieAnimationView themeButtonAnimation, ConstraintLayout topLayout, RecyclerView themeList) {
        // Passes no binding component and zero local observable fields, so ViewDataBinding tracks
        // nothing for change listeners.
        super(null, root, 0);
        this.background = background;
        this.closeButton = closeButton;
        this.panel = panel;
        this.balloonAnimation = balloonAnimation;
        this.themeButtonAnimation = themeButtonAnimation;
        this.topLayout = topLayout;
        this.themeList = themeList;
    }
}
