/*
 * Holds typed references to the views of one inflated ranking layout: name and score StrokeViews
 * for the top three entries, the player's own rank, score and name, a RecyclerView with its
 * container, a crown image with its Lottie shine, a back button and several spacing views. The
 * class is abstract and only stores what its constructor receives, so only a subclass is ever
 * built.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.StrokeView;

/**
 * Base for fragment_rank: the top three, the player's own row and the list.
 */
public abstract class RankBaseBinding extends ViewDataBinding {

    public final CustomSimpleDraweeView backButton;
    public final View guideRvTop;
    public final SimpleDraweeView imageCrown;
    public final View imageCrownTop;
    public final SimpleDraweeView imageOts;
    public final ConstraintLayout bottomLayout;
    public final LottieAnimationView crownShineView;
    public final View margin3;
    public final RecyclerView rankList;
    public final ConstraintLayout rvLayout;
    public final StrokeView topNameOne;
    public final StrokeView topNameThree;
    public final StrokeView topNameTwo;
    /**
     * The player's name is the only plain AppCompatTextView among the texts; every other text here
     * is a StrokeView.
     */
    public final AppCompatTextView myNameText;
    public final StrokeView myRankText;
    public final StrokeView myScoreText;
    public final StrokeView topScoreOne;
    public final StrokeView topScoreThree;
    public final StrokeView topScoreTwo;
    public final ConstraintLayout topLayout;

    /**
     * Names and scores arrive in the order One, Three, Two, and several views are renamed, for
     * example layoutOwn to bottomLayout, lottieCrown to crownShineView and rv to rankList.
     * Swapping two arguments of the same type still compiles and puts ranks in the wrong slots.
     */
    public RankBaseBinding(View root, CustomSimpleDraweeView btnBack, View guideRvTop, SimpleDraweeView imageCrown,
            View imageCrownTop, SimpleDraweeView imageOts, ConstraintLayout layoutOwn, LottieAnimationView lottieCrown,
            View margin3, RecyclerView rv, ConstraintLayout rvLayout, StrokeView textNameOne, StrokeView textNameThree,
            StrokeView textNameTwo, AppCompatTextView textOwnName, StrokeView textOwnRank, StrokeView textOwnScore,
            StrokeView textScoreOne, StrokeView textScoreThree, StrokeView textScoreTwo, ConstraintLayout top) {
        // Passes no binding component and zero observed local fields, so no observable variables
        // are tracked.
        super(null, root, 0);
        this.backButton = btnBack;
        this.guideRvTop = guideRvTop;
        this.imageCrown = imageCrown;
        this.imageCrownTop = imageCrownTop;
        this.imageOts = imageOts;
        this.bottomLayout = layoutOwn;
        this.crownShineView = lottieCrown;
        this.margin3 = margin3;
        this.rankList = rv;
        this.rvLayout = rvLayout;
        this.topNameOne = textNameOne;
        this.topNameThree = textNameThree;
        this.topNameTwo = textNameTwo;
        this.myNameText = textOwnName;
        this.myRankText = textOwnRank;
        this.myScoreText = textOwnScore;
        this.topScoreOne = textScoreOne;
        this.topScoreThree = textScoreThree;
        this.topScoreTwo = textScoreTwo;
        this.topLayout = top;
    }
}
