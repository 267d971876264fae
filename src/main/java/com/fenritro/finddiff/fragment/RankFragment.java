/*
 * Shows the leaderboard. onViewCreated observes leaderBoard on the view lifecycle and styles the
 * stroke text of the top three entries and the player's own row. It then fills a RecyclerView
 * through RankBannerAdapter with an alpha-in item effect, asks the view model to load the board
 * and starts an entrance animation on each section. onBackPressed hides the crown shine, starts
 * the matching exit animation on the same views and posts DelayedAction(this, 5) 300 ms later,
 * returning true. The back-press registration with MainActivity lasts from onStart to onStop.
 */
package com.fenritro.finddiff.fragment;

import app.ui3.RankBannerAdapter;
import app.binding.RankBaseBinding;
import callbacks.ActivityCallbacks;
import callbacks.ThemeSectionClickListener;
import app.game.AppUtils;
import adapter.AlphaInAnimation;
import app.holder.TaggedHolder;
import app.mission.MissionViewModel;
import app.finddiff.ui.DelayedAction;
import app.finddiff.ui.LoadRankObserver;
import app.finddiff.ui.NavigationFragment;
import app.finddiff.ui.PlayClickListener;
import app.ui.AnimationEndListener;
import app.util.LogUtil;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.activity.MainActivity;

/**
 * 排行榜页面
 */
public class RankFragment extends NavigationFragment implements ActivityCallbacks {
    public MissionViewModel viewModel;
    public RankBaseBinding binding;
    /**
     * Used only by onBackPressed to post the delayed action.
     */
    public final Handler handler = new Handler();
    public RankBannerAdapter rankAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rank, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets layout expressions that read LiveData update only while the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel = new TaggedHolder(requireActivity()).create(MissionViewModel.class);
        // Bound to the view lifecycle, so the observer detaches with the view and is added again
        // for each new one.
        viewModel.leaderBoard.observe(getViewLifecycleOwner(), new LoadRankObserver(this, 1));
        // The back button shares PlayClickListener with PlayFragment, here with 2.
        binding.backButton.setOnClickListener(new PlayClickListener(this, 2));
        // Names use 12, the first score 20 and the other scores 15; each LogUtil.scale call passes
        // three times that size as its last argument (12→36, 20→60, 15→45).
        binding.topNameOne.setStrokeText("", AppUtils.dpToPxFloat(12), LogUtil.scale(12, 2, 36), LogUtil.scale(12, 4, 36), LogUtil.scale(12, 2, 36));
        binding.topNameOne.setTextColor(getResources().getColor(R.color.colorRankTopName));
        // Name and score strokes both keep the middle argument at twice the outer ones: 2, 4, 2
        // for names and 3, 6, 3 for scores.
        binding.topScoreOne.setStrokeText("", AppUtils.dpToPxFloat(20), LogUtil.scale(20, 3, 60), LogUtil.scale(20, 6, 60), LogUtil.scale(20, 3, 60));
        binding.topNameTwo.setStrokeText("", AppUtils.dpToPxFloat(12), LogUtil.scale(12, 2, 36), LogUtil.scale(12, 4, 36), LogUtil.scale(12, 2, 36));
        binding.topNameTwo.setTextColor(getResources().getColor(R.color.colorRankTopName));
        binding.topScoreTwo.setStrokeText("", AppUtils.dpToPxFloat(15), LogUtil.scale(15, 3, 45), LogUtil.scale(15, 6, 45), LogUtil.scale(15, 3, 45));
        binding.topNameThree.setStrokeText("", AppUtils.dpToPxFloat(12), LogUtil.scale(12, 2, 36), LogUtil.scale(12, 4, 36), LogUtil.scale(12, 2, 36));
        binding.topNameThree.setTextColor(getResources().getColor(R.color.colorRankTopName));
        binding.topScoreThree.setStrokeText("", AppUtils.dpToPxFloat(15), LogUtil.scale(15, 3, 45), LogUtil.scale(15, 6, 45), LogUtil.scale(15, 3, 45));
        // 按屏幕宽度(以360dp为基准)缩放字号
        float size = 15f * AppUtils.pxToDp(AppUtils.getScreenWidth()) / 360f;
        // On a 360 dp wide screen size is 15 and meName 13; at 411 dp they become 15 × 411 / 360 ≈
        // 17.1 and 13 × 411 / 360 ≈ 14.8.
        float meName = 13f * AppUtils.pxToDp(AppUtils.getScreenWidth()) / 360f;
        // The last LogUtil.scale argument stays 45 (and 39 below) even though size is scaled.
        binding.myRankText.setStrokeText("", AppUtils.dpToPxFloat(size), LogUtil.scale(size, 3, 45), LogUtil.scale(size, 5, 45), LogUtil.scale(size, 2.5f, 45));
        // myNameText takes the scaled size as a plain dip text size rather than as stroke text.
        binding.myNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        // myScoreText is sized from meName, the 13-based value, with 39 as the last argument,
        // three times 13.
        binding.myScoreText.setStrokeText("", AppUtils.dpToPxFloat(meName), LogUtil.scale(meName, 3, 39), LogUtil.scale(meName, 5, 39), LogUtil.scale(meName, 2.5f, 39));
        // Centre alignment is set only on myScoreText.
        binding.myScoreText.setTextAlign(Paint.Align.CENTER);
        rankAdapter = new RankBannerAdapter(0);
        rankAdapter.setItemClickListener(new ThemeSectionClickListener(0));
        // Item animation is turned on with a fresh AlphaInAnimation, and firstOnly is set on the
        // adapter as well.
        AlphaInAnimation effect = new AlphaInAnimation();
        rankAdapter.itemEffectEnabled = true;
        rankAdapter.itemEffect = effect;
        rankAdapter.firstOnly = true;
        // LinearLayoutManager built with just a context lays items out vertically.
        binding.rankList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rankList.setAdapter(rankAdapter);
        // The load is requested only after the observer, adapter and list are all set up.
        viewModel.loadLeaderBoard();

        // Every section is cleared before its entrance animation starts, so recreating the view
        // restarts an animation rather than continuing an old one.
        binding.topLayout.clearAnimation();
        binding.topLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_in));
        binding.topNameOne.clearTextAnimation();
        // The names and scores of the top three all share the anim_alpha_in_delay_210 resource, so
        // they start together.
        binding.topNameOne.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_in_delay_210));
        binding.topScoreOne.clearTextAnimation();
        binding.topScoreOne.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_in_delay_210));
        binding.topNameTwo.clearTextAnimation();
        binding.topNameTwo.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_in_delay_210));
        binding.topScoreTwo.clearAnimation();
        binding.topScoreTwo.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_in_delay_210));
        binding.topNameThree.clearTextAnimation();
        binding.topNameThree.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_in_delay_210));
        binding.topScoreThree.clearTextAnimation();
        binding.topScoreThree.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_in_delay_210));
        binding.imageCrown.clearAnimation();
        // Only imageCrown's animation has a listener; when it ends, AnimationEndListener(this,
        // 3) runs.
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_tran_in_delay_30);
        anim.setAnimationListener(new AnimationEndListener(this, 3));
        binding.imageCrown.startAnimation(anim);
        binding.imageOts.clearAnimation();
        // imageOts and rvLayout use the same anim_tran_in resource, while the crown uses its own
        // delayed variant.
        binding.imageOts.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_tran_in));
        binding.rvLayout.clearAnimation();
        binding.rvLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_tran_in));
        binding.bottomLayout.clearAnimation();
        // The bottom bar reuses anim_bottom_in, the same resource MainFragment plays on its
        // bottomBar.
        binding.bottomLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_in));
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((MainActivity) requireActivity()).addBackPressHandler(this);
    }

    @Override
    public final void onStop() {
        // Unregistering here pairs with onStart, so this fragment handles back presses only while
        // it is started.
        super.onStop();
        ((MainActivity) requireActivity()).removeBackPressHandler(this);
    }

    @Override
    public final boolean onBackPressed() {
        // The crown shine is stopped and hidden first; it gets no entrance animation in
        // onViewCreated.
        binding.crownShineView.cancelAnimation();
        binding.crownShineView.setVisibility(View.GONE);
        binding.topLayout.clearAnimation();
        // Each of the eleven sections animated in onViewCreated gets its out variant here, in the
        // same order.
        binding.topLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_out));
        binding.topNameOne.clearTextAnimation();
        binding.topNameOne.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_out));
        binding.topScoreOne.clearTextAnimation();
        binding.topScoreOne.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_out));
        binding.topNameTwo.clearTextAnimation();
        binding.topNameTwo.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_out));
        binding.topScoreTwo.clearAnimation();
        binding.topScoreTwo.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_out));
        binding.topNameThree.clearTextAnimation();
        binding.topNameThree.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_out));
        binding.topScoreThree.clearTextAnimation();
        binding.topScoreThree.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_out));
        binding.imageCrown.clearAnimation();
        // The crown's exit animation has no listener, unlike its entrance, so AnimationEndListener
        // does not run on the way out.
        binding.imageCrown.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_tran_out));
        binding.imageOts.clearAnimation();
        binding.imageOts.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_tran_out));
        binding.rvLayout.clearAnimation();
        binding.rvLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_tran_out));
        binding.bottomLayout.clearAnimation();
        binding.bottomLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_out));
        // DelayedAction(this, 5) runs 300 ms after the exit animations are started, on the
        // handler's looper.
        handler.postDelayed(new DelayedAction(this, 5), 300);
        // Returning true happens at once, before the delayed action runs.
        return true;
    }
}
