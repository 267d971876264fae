/*
 * Declares the abstract data-binding holder for a game board layout. It keeps one final reference
 * per view: two photos, two diff views, two shade views, three stroke views, four Lottie
 * animations, the guide, tick and touch views, and the frames and layouts around them. The
 * constructor receives every view by position and copies each into its field. Three plain mutable
 * View fields are left unassigned for later code to set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.DiffView;
import com.fenritro.finddiff.view.GuideView;
import com.fenritro.finddiff.view.ShadeView;
import com.fenritro.finddiff.view.StrokeView;
import com.fenritro.finddiff.view.TickView;
import com.fenritro.finddiff.view.TouchView;

/**
 * Abstract, so an instance comes only from a subclass constructor that passes the root view and
 * every child view in the parameter order below.
 */
public abstract class GameBoardBinding extends ViewDataBinding {

    public static final int defaultFlags = 0;

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final com.fenritro.finddiff.view.DiffView diffView;
    @NonNull
    public final android.widget.FrameLayout bottomCircleLayout;
    @NonNull
    public final ShadeView shadeView;
    @NonNull
    public final CustomSimpleDraweeView leftPhoto;
    @NonNull
    public final CustomSimpleDraweeView rightPhoto;
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final android.widget.FrameLayout frameStart;
    @NonNull
    public final android.widget.FrameLayout frameEnd;
    @NonNull
    public final StrokeView strokeLeft;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieTop;
    @NonNull
    public final GuideView guideView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView errorAnimView;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final View spacerView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final StrokeView strokeRight;
    @NonNull
    public final android.widget.FrameLayout frameBottom;
    @NonNull
    public final StrokeView strokeBottom;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final View underlineView;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieOverlay;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieSecond;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TickView tickView;
    @NonNull
    public final com.fenritro.finddiff.view.DiffView diffOverlay;
    @NonNull
    public final android.widget.FrameLayout topCircleLayout;
    @NonNull
    public final ShadeView shadeOverlay;
    @NonNull
    public final TouchView touchView;

    // Set by the layout's binding: the touch mask until the start animation ends, the end mask, the guide's hand.
    public View startMask;
    public View endMask;
    public View guideHand;

    /**
     * Parameter names do not match field names (original goes to diffView, diffView goes to
     * diffOverlay), so arguments bind by position only, and reordering parameters silently rewires
     * fields to the wrong views.
     */
    public GameBoardBinding(
            View _root,
            RelativeLayout root,
            DiffView original,
            FrameLayout originalFrame,
            ShadeView shadeBottom,
            CustomSimpleDraweeView photoLeft,
            CustomSimpleDraweeView photoRight,
            SimpleDraweeView bonusTip,
            FrameLayout tickStart,
            FrameLayout tickFrame,
            StrokeView hintLeft,
            LottieAnimationView hintHighlight,
            GuideView guideLine,
            View topBar,
            LottieAnimationView colorFeed,
            ConstraintLayout bottom,
            View bottomBar,
            AppCompatImageView icon,
            ConstraintLayout textAndLogo,
            StrokeView hintRight,
            FrameLayout progress,
            StrokeView hintBottom,
            AppCompatTextView text,
            View textBottom,
            LottieAnimationView lottieExpert,
            LottieAnimationView hintHighlightBelow,
            ConstraintLayout topBarText,
            TickView tick,
            DiffView diffView,
            FrameLayout frame,
            ShadeView shadeTop,
            TouchView touchView
    ) {
        // Passes no binding component, the root view and zero observable local fields, so this
        // binding watches no data variables for changes.
        super(null, _root, 0);

        this.rootLayout = root;
        this.diffView = original;
        this.bottomCircleLayout = originalFrame;
        this.shadeView = shadeBottom;
        this.leftPhoto = photoLeft;
        this.rightPhoto = photoRight;
        this.avatarView = bonusTip;
        this.frameStart = tickStart;
        this.frameEnd = tickFrame;
        this.strokeLeft = hintLeft;
        this.lottieTop = hintHighlight;
        this.guideView = guideLine;
        this.dividerView = topBar;
        this.errorAnimView = colorFeed;
        this.footerLayout = bottom;
        this.spacerView = bottomBar;
        this.iconView = icon;
        this.contentLayout = textAndLogo;
        this.strokeRight = hintRight;
        this.frameBottom = progress;
        this.strokeBottom = hintBottom;
        this.titleView = text;
        this.underlineView = textBottom;
        this.lottieOverlay = lottieExpert;
        this.lottieSecond = hintHighlightBelow;
        this.containerLayout = topBarText;
        this.tickView = tick;
        // The parameter diffView shadows the field of the same name, so the bare name here is the
        // argument, not the field filled from original above.
        this.diffOverlay = diffView;
        this.topCircleLayout = frame;
        this.shadeOverlay = shadeTop;
        // touchView is shadowed the same way: this.touchView is the field and the bare name is the
        // argument.
        this.touchView = touchView;
    }
}
