package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;

/**
 * Holds the gift dialog views. Each is final and set only in the constructor.
 */
public abstract class GiftBaseBinding extends ViewDataBinding {
    public final CustomSimpleDraweeView imageView;
    public final LottieAnimationView balloonView;
    public final LottieAnimationView giftView;
    public final RecyclerView recyclerView;
    public final View contentView;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout centerLayout;

    /**
     * balloonView and giftView are both LottieAnimationView, and centerLayout and topLayout are
     * both ConstraintLayout. Swapped arguments compile and bind the wrong view.
     */
    // The same views under the names their callers use.
    public final View background;
    public final View mBackground;
    public final ConstraintLayout panel;
    public final ConstraintLayout mPanel;
    public final CustomSimpleDraweeView closeButton;
    public final RecyclerView themeList;
    public final LottieAnimationView balloonAnimation;
    public final LottieAnimationView themeButtonAnimation;

    public GiftBaseBinding(View root, View contentView, CustomSimpleDraweeView imageView, ConstraintLayout centerLayout, LottieAnimationView balloonView, LottieAnimationView giftView, ConstraintLayout topLayout, RecyclerView recyclerView) {
        super(null, root, 0);
        this.contentView = contentView;
        this.imageView = imageView;
        this.centerLayout = centerLayout;
        this.balloonView = balloonView;
        this.giftView = giftView;
        this.topLayout = topLayout;
        this.recyclerView = recyclerView;
        this.background = this.contentView;
        this.mBackground = this.contentView;
        this.panel = this.centerLayout;
        this.mPanel = this.centerLayout;
        this.closeButton = this.imageView;
        this.themeList = this.recyclerView;
        this.balloonAnimation = this.balloonView;
        this.themeButtonAnimation = this.giftView;
    }
}
