/*
 * Holds typed references to nineteen views of a result screen: four cloud images, an arrow, an
 * animation, dividers, text, a recycler view, a scroll view, several constraint layouts and a
 * footer image. The constructor hands root to the data binding runtime and stores each argument
 * once; nothing here reads or changes the views.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenritro.finddiff.view.CustomRecyclerView;
import com.fenritro.finddiff.view.CustomSimpleDraweeView;
import com.fenritro.finddiff.view.StrokeView;

public abstract class ResultBaseBinding extends ViewDataBinding {

  /**
   * Set in a static block, so not a compile-time constant and not inlined into callers.
   */
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final ConstraintLayout mFooterLayout;

  public final AppCompatImageView mFooterImage;

  public final AppCompatImageView mArrowImage;

  public final View mFooterDivider;

  public final ConstraintLayout mMiddleLayout;

  public final CustomSimpleDraweeView mCloudLeft;

  public final CustomSimpleDraweeView mCloudRight;

  public final CustomSimpleDraweeView mCloudCenter;

  public final CustomSimpleDraweeView mCloudBottom;

  public final LottieAnimationView mAnimation;

  public final ConstraintLayout mTopLayout;

  public final View mTopDivider;

  public final StrokeView mStrokeView;

  public final CustomRecyclerView mRecyclerView;

  public final ScrollView mScrollView;

  public final View mRankDivider;

  public final ConstraintLayout mStarLayout;

  public final ConstraintLayout mRankLayout;

  public final ConstraintLayout mOwnLayout;

  /**
   * Arguments bind by position, and many share a type: four CustomSimpleDraweeView, six
   * ConstraintLayout, three View and two AppCompatImageView, so a swapped pair compiles and binds
   * the wrong view. Parameter order also differs from field order: the first field declared,
   * mFooterLayout, comes from the seventeenth view parameter.
   */
  public ResultBaseBinding(View root,
      CustomSimpleDraweeView cloudLeft, CustomSimpleDraweeView cloudRight,
      CustomSimpleDraweeView cloudCenter, CustomSimpleDraweeView cloudBottom,
      AppCompatImageView imageArrow, LottieAnimationView animation, ConstraintLayout topLayout,
      View topDivider, StrokeView strokeView, ConstraintLayout middleLayout,
      CustomRecyclerView recyclerView, ScrollView scrollView, View rankDivider,
      ConstraintLayout starLayout, ConstraintLayout rankLayout, ConstraintLayout ownLayout,
      ConstraintLayout footerLayout, View footerDivider, AppCompatImageView footerImage) {
    // Null binding component and zero observed local fields.
    super(null, root, 0);
    this.mCloudLeft = cloudLeft;
    this.mCloudRight = cloudRight;
    this.mCloudCenter = cloudCenter;
    this.mCloudBottom = cloudBottom;
    this.mArrowImage = imageArrow;
    this.mAnimation = animation;
    this.mTopLayout = topLayout;
    this.mTopDivider = topDivider;
    this.mStrokeView = strokeView;
    this.mMiddleLayout = middleLayout;
    this.mRecyclerView = recyclerView;
    this.mScrollView = scrollView;
    this.mRankDivider = rankDivider;
    this.mStarLayout = starLayout;
    this.mRankLayout = rankLayout;
    this.mOwnLayout = ownLayout;
    this.mFooterLayout = footerLayout;
    this.mFooterDivider = footerDivider;
    this.mFooterImage = footerImage;
  }
}
