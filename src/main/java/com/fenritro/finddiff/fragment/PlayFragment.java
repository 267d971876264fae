/*
 * Runs the play screen for one mission. onViewCreated observes view models built on the activity
 * plus a ScreenViewModel built on this fragment. When a non-empty name argument is present, it
 * reads that mission from AppDatabase on the io scheduler and delivers it on the main thread to a
 * ScreenCallback. It hands the touch view both difference views and this fragment as its touch
 * callback, and keeps ads paused while the screen is started. onDestroyView ends the subscription,
 * onDestroy stops queued work, resets the touch view and drops bitmap references, and exitLevel
 * resets an unfinished mission before navigating away.
 */
package com.fenritro.finddiff.fragment;

import app.scheduler.Schedulers;
import app.binding.GameBoardBinding;
import callbacks.ActivityCallbacks;
import app.dialogs.ExitDialogFragment;
import app.dialogs.LoseDialogFragment;
import app.game.AppUtils;
import app.holder.TaggedHolder;
import app.mission.HintCounter;
import app.mission.GuideViewModel;
import app.mission.MissionViewModel;
import app.mission.ScreenCallback;
import app.mission.ScreenViewModel;
import app.mission.StatsViewModel;
import app.rx.ConsumerObserver;
import reactive.MissionDataFlowable;
import app.scheduler.MainThreadSchedulers;
import app.finddiff.ui.MissionDataObserver;
import app.finddiff.ui.NavigationFragment;
import app.finddiff.ui.PlayAnimatorListener;
import app.finddiff.ui.PlayClickListener;
import app.handler.CountdownHandler;
import app.ui.FindCircleView;
import app.ui.TouchCallback;
import app.util.LogUtil;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.activity.MainActivity;
import com.fenritro.finddiff.bean.AppDatabase;
import com.fenritro.finddiff.bean.MissionData;
import com.google.gson.Gson;

/**
 * 游戏页面
 */
public class PlayFragment extends NavigationFragment implements ActivityCallbacks, TouchCallback {
    /**
     * Cleared in onDestroy with a null token, dropping every pending callback.
     */
    public final Handler handler = new Handler();
    public MissionData missionData;
    public GameBoardBinding binding;
    public int hintCount = 0, lastTouchIndex = -1;
    /**
     * 15 * 1000 evaluates to 15000; the field is final, so it cannot vary per mission.
     */
    public final int timeLimit = 15 * 1000;
    public boolean isPaused = false;
    public MissionViewModel viewModel;
    public GuideViewModel guideViewModel;
    public HintCounter adViewModel;
    public StatsViewModel propViewModel;
    public ScreenViewModel missionViewModel;
    public ExitDialogFragment exitDialog;
    public LoseDialogFragment loseDialog;
    public CountdownHandler hintTimer;
    public final Gson gson = new Gson();
    public FindCircleView hintAnimator, tipAnimator;
    public Bitmap previewBitmap;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_play, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Layout expressions that read LiveData need a lifecycle owner to update; using the view's
        // owner stops those updates when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel = new TaggedHolder(requireActivity()).create(MissionViewModel.class);
        viewModel.userData.observe(getViewLifecycleOwner(), new MissionDataObserver(this, 2));
        // Built from this fragment rather than the activity, unlike the other view models here.
        missionViewModel = new TaggedHolder(this).create(ScreenViewModel.class);
        missionViewModel.data.observe(getViewLifecycleOwner(), new MissionDataObserver(this, 0));
        // getString with a default returns an empty string for a missing key, so both a missing
        // and an empty name skip the database read.
        if (getArguments() != null && getArguments().getString("name", "").length() > 0) {
            getArguments().getString("name");
            String name = getArguments().getString("name");
            // 在后台线程读取关卡数据，并在主线程回调
            MissionDataFlowable flowable = AppDatabase.getInstance().missionDataDAO().getMissionDataByName(name)
                    .subscribeOn(Schedulers.io).observeOn(MainThreadSchedulers.getMainThread());
            // The observer is kept in missionViewModel.disposables, which onDestroyView clears, so
            // each view has one subscription.
            ConsumerObserver observer = new ConsumerObserver(new ScreenCallback(missionViewModel, 2));
            flowable.subscribe(observer);
            missionViewModel.disposables.add(observer);
        }
        adViewModel = new TaggedHolder(requireActivity()).create(HintCounter.class);
        adViewModel.viewsData.observe(getViewLifecycleOwner(), new MissionDataObserver(this, 3));
        adViewModel.hintCountChanged.observe(getViewLifecycleOwner(), new MissionDataObserver(this, 4));
        propViewModel = new TaggedHolder(requireActivity()).create(StatsViewModel.class);
        propViewModel.dailyData.observe(getViewLifecycleOwner(), new MissionDataObserver(this, 5));
        // onDestroy removes messages with what 0 from this timer.
        hintTimer = new CountdownHandler(this);
        binding.leftPhoto.setOnClickListener(new PlayClickListener(this, 0));
        // LogUtil.scale is given size 15 with 3, 5 and 2.5 and a last argument of 45, three times
        // the size, the same pattern RankFragment uses for myRankText.
        binding.strokeLeft.setStrokeText("", AppUtils.dpToPxFloat(15), LogUtil.scale(15, 3, 45), LogUtil.scale(15, 5, 45), LogUtil.scale(15, 2.5F, 45));
        binding.rightPhoto.setOnClickListener(new PlayClickListener(this, 1));
        binding.touchView.setMissionViewModel(viewModel);
        // onDestroy calls resetTouchView, which goes through baseView and overlayView, so these
        // assignments must be in place before that teardown can run.
        binding.touchView.baseView = binding.diffOverlay;
        binding.touchView.overlayView = binding.diffView;
        // This fragment receives touch events as the TouchCallback.
        binding.touchView.setTouchListener(this);
        binding.lottieTop.addAnimatorListener(new PlayAnimatorListener(this, 0));
        // A miss locks the board while the error animation plays; its end unlocks it again.
        binding.errorAnimView.addAnimatorListener(new PlayAnimatorListener(this, 0));
        // Ads stay paused from here and from onStart until onStop; notifyAdState(true) is matched
        // by notifyAdState(false) in onDestroy.
        AppUtils.setPausedAds(true);
        AppUtils.notifyAdState(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-points the dialog fields at any exit or lose dialog restored under these tags; a
        // field is null when that dialog is not showing.
        exitDialog = (ExitDialogFragment) getChildFragmentManager().findFragmentByTag("EXIT_DIALOG");
        loseDialog = (LoseDialogFragment) getChildFragmentManager().findFragmentByTag("LOSE_DIALOG");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((MainActivity) requireActivity()).removeBackPressHandler(this);
        handler.removeCallbacksAndMessages(null);
        // Queued work is stopped before the views are reset and bitmaps released, so no pending
        // message runs against a torn-down board.
        hintTimer.removeMessages(0);
        resetTouchView();
        // Only references are dropped here; the bitmaps become collectable once nothing else holds
        // them.
        previewBitmap = null;
        binding.diffOverlay.baseBitmap = null;
        binding.diffOverlay.overlayBitmap = null;
        binding.diffOverlay.handBitmap = null;
        binding.diffView.baseBitmap = null;
        binding.diffView.overlayBitmap = null;
        binding.diffView.handBitmap = null;
        AppUtils.notifyAdState(false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        missionViewModel.disposables.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((MainActivity) requireActivity()).addBackPressHandler(this);
        AppUtils.setPausedAds(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppUtils.setPausedAds(false);
    }

    /**
     * An unfinished mission (completed != 1) is reset before leaving. A level entered from the
     * splash screen navigates to main explicitly; otherwise the nav controller navigates up.
     */
    public final void exitLevel() {
        // A null missionData skips the reset entirely.
        if (missionData != null && missionData.completed != 1) {
            viewModel.resetMission(missionData);
        }
        // getBoolean defaults to false, so a level opened without the from_splash argument
        // navigates up.
        if (getArguments() != null && getArguments().getBoolean("from_splash", false)) {
            navigate(R.id.action_play_to_main, null);
        } else {
            NavHostFragment.findNavController(this).navigateUp();
        }
    }

    @Override
    public final boolean onBackPressed() {
        return true;
    }

    public final void resetTouchView() {
        binding.touchView.baseView.spotlightOn = false;
        binding.touchView.overlayView.spotlightOn = false;
        // Both views get the same reset so the two pictures stay in step.
        binding.touchView.baseView.circleRadius = 0;
        binding.touchView.overlayView.circleRadius = 0;
        // Removing message 0 and rewinding step to 0 means the animation handler begins again from
        // step 0 the next time it runs.
        binding.touchView.animHandler.removeMessages(0);
        binding.touchView.animHandler.step = 0;
        binding.shadeOverlay.setVisibility(View.GONE);
        binding.shadeView.setVisibility(View.GONE);
    }

    /**
     * Takes the hint off the pictures once a difference is found or the pictures are zoomed: the
     * spotlight, the zoom hint and the guide go.
     */
    public final void resetHint() {
        resetTouchView();
        hideHintViews();
        binding.guideView.setVisibility(View.GONE);
    }

    /** The tick bar shows how many differences are found. */
    public final void refreshProgress() {
        // missionData must be set first; with three differences in findList the tick bar receives
        // 3.
        binding.tickView.setData(missionData.findList.size());
    }

    public final void hideHintViews() {
        // lottieSecond's visibility alone decides; lottieOverlay is cancelled and hidden only
        // together with it.
        if (binding.lottieSecond.getVisibility() == View.VISIBLE) {
            binding.lottieSecond.cancelAnimation();
            binding.lottieOverlay.cancelAnimation();
            binding.lottieSecond.setVisibility(View.GONE);
            binding.lottieOverlay.setVisibility(View.GONE);
        }
    }
}
