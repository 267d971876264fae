/*
 * Builds the main page: onCreateView inflates fragment_main through data binding, and
 * onViewCreated gets three view models through TaggedHolder on the host activity and observes
 * three of their LiveData streams on the view lifecycle. It also attaches the pager adapter and
 * wires the clickable views, most to MainPageClickListener with a different integer each. onCreate
 * re-finds dialog fragments by tag, onStart registers this fragment as a back-press handler with
 * MainActivity, and onDestroy unregisters it and clears queued work on handler.
 */
package com.fenritro.finddiff.fragment;

import app.ui3.ModePagerAdapter;
import app.binding.MainPageBaseBinding;
import callbacks.ActivityCallbacks;
import app.ui2.ClickHandler;
import app.dialogs.DialogCallback;
import app.dialogs.PagerChangeListener;
import app.dialogs.RateDialogFragment;
import app.dialogs.ResetDialogFragment;
import app.dialogs.TipsDialog;
import app.game.GameConstants;
import app.holder.TaggedHolder;
import app.mission.HintCounter;
import app.mission.MissionViewModel;
import app.mission.RewardViewModel;
import app.finddiff.ui.CopyToastListener;
import app.finddiff.ui.MainPageClickListener;
import app.finddiff.ui.MainPageObserver;
import app.finddiff.ui.NavigationFragment;
import app.finddiff.ui.RenameEditorListener;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.doodlemobile.doodle_bi.ServiceAdapter;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.activity.MainActivity;
import com.fenritro.finddiff.bean.UserData;

/**
 * 主页面
 */
public class MainFragment extends NavigationFragment implements ActivityCallbacks, DialogCallback {
    public MainPageBaseBinding binding;
    public MissionViewModel viewModel;
    public HintCounter dataViewModel;
    public RewardViewModel settingsViewModel;
    /**
     * Bound to the looper of the thread that constructs the fragment; onDestroy drops everything
     * still queued on it.
     */
    public final Handler handler = new Handler();
    /**
     * Only pageIndex has an initializer; selectedTab starts at the int default 0, which is the
     * index updateTabSelection compares against.
     */
    public int selectedTab, pageIndex = 0;
    public UserData userData;
    public ModePagerAdapter pagerAdapter;
    public TipsDialog tipsDialog;
    public RateDialogFragment rateDialog;
    public ResetDialogFragment resetDialog;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new TaggedHolder(requireActivity()).create(MissionViewModel.class);
        // Observers are bound to the view lifecycle, so they detach when the view is destroyed and
        // this method adds fresh ones for each new view.
        viewModel.extraMissions.observe(getViewLifecycleOwner(), new MainPageObserver(this, 0));
        viewModel.userData.observe(getViewLifecycleOwner(), new MainPageObserver(this, 1));
        dataViewModel = new TaggedHolder(requireActivity()).create(HintCounter.class);
        dataViewModel.hintCountChanged.observe(getViewLifecycleOwner(), new MainPageObserver(this, 2));
        settingsViewModel = new TaggedHolder(requireActivity()).create(RewardViewModel.class);
        // The adapter lives on the fragment instance and so survives view recreation; it is built
        // once on the child fragment manager, making its pages children of this fragment.
        if (pagerAdapter == null) {
            pagerAdapter = new ModePagerAdapter(getChildFragmentManager(), 0);
        }
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new PagerChangeListener(this, 1));
        // On first creation selectedTab is still 0, so this marks the main tab selected without
        // animation.
        updateTabSelection(0);
        binding.bottomItemTwo.setOnClickListener(new MainPageClickListener(this, 4));
        binding.bottomItemOne.setOnClickListener(new MainPageClickListener(this, 5));
        binding.layoutTop.setOnClickListener(new ClickHandler(1));
        binding.avatarImage.setOnLongClickListener(new CopyToastListener());
        binding.settingRoot.setOnClickListener(new MainPageClickListener(this, 9));
        binding.imageOne.setOnClickListener(new MainPageClickListener(this, 10));
        binding.imageTwo.setOnClickListener(new MainPageClickListener(this, 11));
        binding.searchEdit.setOnEditorActionListener(new RenameEditorListener(this));
        binding.searchEdit.setOnKeyBoardHideListener(new ServiceAdapter(7));
        binding.imageThree.setOnClickListener(new MainPageClickListener(this, 1));
        binding.imageNine.setOnClickListener(new MainPageClickListener(this, 2));
        binding.imageFive.setOnClickListener(new MainPageClickListener(this, 3));
        binding.imageTwelve.setOnClickListener(new MainPageClickListener(this, 0));
        binding.layoutEleven.setOnClickListener(new MainPageClickListener(this, 6));
        binding.layoutEight.setOnClickListener(new MainPageClickListener(this, 7));
        binding.layoutSeven.setOnClickListener(new MainPageClickListener(this, 8));
        // Cleared first so a leftover animation is stopped even when animateIn is false and no
        // slide-in follows.
        binding.bottomBar.clearAnimation();
        if (settingsViewModel.animateIn) {
            binding.bottomBar.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_in));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before any view exists; after recreation these tags find dialogs the
        // fragment manager restored, and each field is null when its dialog is not showing.
        tipsDialog = (TipsDialog) getChildFragmentManager().findFragmentByTag("TIPS_DIALOG");
        rateDialog = (RateDialogFragment) getChildFragmentManager().findFragmentByTag("RATE_DIALOG");
        resetDialog = (ResetDialogFragment) getChildFragmentManager().findFragmentByTag("RESET_DIALOG");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((MainActivity) requireActivity()).removeBackPressHandler(this);
        // A null token removes every pending callback and message on handler, not just specific
        // ones.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((MainActivity) requireActivity()).addBackPressHandler(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public final void onDismiss() {
        // Only rateDialog is dropped; tipsDialog and resetDialog keep their references.
        rateDialog = null;
    }

    public final void hideOverlay() {
        // When shadeTouch is already hidden nothing changes, including the global
        // GameConstants.vibrationEnabled flag.
        if (binding.shadeTouch.getVisibility() == View.VISIBLE) {
            binding.shadeTouch.setVisibility(View.GONE);
            GameConstants.vibrationEnabled = false;
        }
    }

    /**
     * Only indices 0 and 1 are handled, and any other value leaves both tabs as they are. Exactly
     * one tab gets true, and only that tab receives needAnimate.
     */
    public final void updateTabSelection(int index) {
        // With selectedTab 0, index 1 gives needAnimate true and index 0 gives false; selectedTab
        // itself is not updated here.
        boolean needAnimate = index != selectedTab;
        if (index == 0) {
            binding.bottomItemTwo.updateState(R.drawable.ic_main_black, true, needAnimate, R.drawable.ic_main, R.string.text_main);
            binding.bottomItemOne.updateState(R.drawable.ic_daily_black, false, false, R.drawable.ic_daily, R.string.text_daily);
        } else if (index == 1) {
            binding.bottomItemOne.updateState(R.drawable.ic_daily_black, true, needAnimate, R.drawable.ic_daily, R.string.text_daily);
            binding.bottomItemTwo.updateState(R.drawable.ic_main_black, false, false, R.drawable.ic_main, R.string.text_main);
        }
    }
}
