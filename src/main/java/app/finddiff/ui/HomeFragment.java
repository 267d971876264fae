/*
 * Builds the home screen: gets shared view models through the activity, feeds their LiveData to
 * HomeObserver instances, and wires the buttons to HomeClickListener and the scale animations to
 * HomeAnimationListener, each keyed by a number. The public fields (binding, handler, mission,
 * dialogs, view models) are the state those helpers read and write. So they must be set in
 * onViewCreated before any click or observer fires. The handler carries the delayed actions posted
 * by the listeners and is emptied when the view is destroyed. The first time the view is created
 * the play button only pulses; on later creations the whole screen animates in first.
 */
package app.finddiff.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.MutableLiveData;

import app.binding.HomePageBaseBinding;
import app.dialogs.TaskDialogFragment;
import app.dialogs.ThemeDialogFragment;
import app.game.AppUtils;
import app.game.GameConstants;
import app.game.LocalData;
import app.holder.TaggedHolder;
import app.mission.HintCounter;
import app.mission.MissionViewModel;
import app.mission.RewardViewModel;
import app.mission.StatsViewModel;
import app.util.LogUtil;

import com.airbnb.lottie.LottieDrawable;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.bean.UserData;
import com.fenritro.finddiff.fragment.MainFragment;

public class HomeFragment extends NavigationFragment {
    /**
     * Shared HintCounter whose rewardType the play branch of HomeClickListener sets to 3 before
     * starting a rewarded video.
     */
    public HintCounter adViewModel;
    public StatsViewModel levelViewModel;
    public HomePageBaseBinding binding;
    public TaskDialogFragment taskDialog;
    public ThemeDialogFragment themeDialog;
    public RewardViewModel themeViewModel;
    public MissionViewModel viewModel;
    /**
     * Mission the play button acts on. While it is null, play taps are ignored.
     */
    public MissionData mission;
    public Animation scaleInAnim;
    public Animation scaleOutAnim;
    /**
     * Bound to the looper of the thread that constructs the fragment. onDestroyView empties it so
     * no queued action touches a view that no longer exists.
     */
    public final Handler handler = new Handler();

    /**
     * Forwards to MainFragment's overlay only when this fragment is nested in one, so callers can
     * call it without checking the host.
     */
    public final void hideOverlay() {
        if (this.getParentFragment() instanceof MainFragment) {
            ((MainFragment) this.getParentFragment()).hideOverlay();
        }
    }

    /**
     * Sets the global sound and vibration flags off, and turns music on only when the parent's
     * shade is visible. It then opens the task dialog unless the field already holds one, which
     * onCreate restores after recreation.
     */
    public final void showTaskDialog() {
        if (getParentFragment() instanceof MainFragment && ((MainFragment) getParentFragment()).binding.shadeTouch.getVisibility() == View.VISIBLE) {
            GameConstants.musicEnabled = true;
        }
        GameConstants.soundEnabled = false;
        GameConstants.vibrationEnabled = false;

        if (this.taskDialog == null) {
            this.taskDialog = new TaskDialogFragment();
            this.taskDialog.showSafely(this.getChildFragmentManager(), "TASK_DIALOG");
        }
        // Clears canAutoShowTask and pushes the same UserData object back through setValue so
        // observers run again, then saves it. When no user data is loaded yet, this step is
        // skipped.
        MutableLiveData liveData = viewModel.userData;
        if (liveData.getValue() != null) {
            UserData userData = (UserData) liveData.getValue();
            userData.canAutoShowTask = false;
            liveData.setValue(userData);
            LocalData.saveUserData(userData);
        }
    }

    /**
     * For a type-0 mission, the play label is the text_level string filled with the mission index;
     * for example, index 7 puts 7 into that format.
     */
    public final void updateButtonStates(MissionData data) {
        if (data != null && data.type == 0) {
            int imageNumber = data.index;
            this.binding.btnPlayText.setText(getString(R.string.text_level, imageNumber));
        }
        // Leaves the tip and lock hidden and the theme layout shown; the play button names a
        // normal level and shows the play image for any other.
        binding.themeLockTip.clearAnimation();
        binding.themeLockTip.setVisibility(View.GONE);
        binding.themeLayout.setVisibility(View.GONE);
        if (AppUtils.getFirstInstallVersion() == 6) {
            AppUtils.getAbTestGroup().equals("B");
        }
        this.binding.themeLock.setVisibility(View.GONE);
        this.binding.themeLayout.setVisibility(View.VISIBLE);
        binding.btnTheme.setAnimation("lottie/btn_theme.zip");
        binding.btnTheme.playAnimation();
        if (AppUtils.getFirstInstallVersion() == 6) {
            AppUtils.getAbTestGroup().equals("B");
        }
        boolean named = data != null && data.type == 0;
        this.binding.btnPlayText.setVisibility(named ? View.VISIBLE : View.GONE);
        this.binding.btnPlayImage.setVisibility(named ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Dialog fragments outlive recreation in the child fragment manager, so they are looked up
        // again by tag here. This keeps the null checks in showTaskDialog and HomeClickListener
        // from opening a second copy.
        this.taskDialog = (TaskDialogFragment) this.getChildFragmentManager().findFragmentByTag("TASK_DIALOG");
        this.themeDialog = (ThemeDialogFragment) this.getChildFragmentManager().findFragmentByTag("THEME_DIALOG");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates with attachToParent false because the fragment host adds the returned root view
        // itself.
        this.binding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Ties the binding to the view lifecycle, so bound LiveData stops updating once the view
        // is destroyed.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        // Each view model is obtained through a TaggedHolder built on the activity rather than
        // this fragment. Each observer uses the view lifecycle, so it is removed at onDestroyView
        // and added again on the next onViewCreated. The number given to HomeObserver selects
        // which handler runs for each LiveData.
        this.viewModel = new TaggedHolder(this.requireActivity()).create(MissionViewModel.class);
        this.viewModel.mainAndSpecialMissions.observe(this.getViewLifecycleOwner(), new HomeObserver(this, 0));
        this.viewModel.extraData.observe(this.getViewLifecycleOwner(), new HomeObserver(this, 1));
        this.viewModel.dailyMissions.observe(this.getViewLifecycleOwner(), new HomeObserver(this, 2));
        this.viewModel.userData.observe(this.getViewLifecycleOwner(), new HomeObserver(this, 3));
        this.levelViewModel = new TaggedHolder(this.requireActivity()).create(StatsViewModel.class);
        this.levelViewModel.rankData.observe(this.getViewLifecycleOwner(), new HomeObserver(this, 4));
        adViewModel = new TaggedHolder(this.requireActivity()).create(HintCounter.class);
        adViewModel.hintCountChanged.observe(this.getViewLifecycleOwner(), new HomeObserver(this, 5));
        this.themeViewModel = new TaggedHolder(this.requireActivity()).create(RewardViewModel.class);
        this.binding.btnSetting.setOnClickListener(new HomeClickListener(this, 2));
        this.binding.btnTask.setOnClickListener(new HomeClickListener(this, 3));
        this.binding.btnRank.setOnClickListener(new HomeClickListener(this, 4));
        // The play button gets its loop animation and the shine Lottie view it works with.
        // HomeClickListener clears the loop with setLoopAnim(null) when play is tapped.
        this.binding.btnPlay.setLoopAnim(AnimationUtils.loadAnimation(getContext(), R.anim.anim_btn_play));
        HomePageBaseBinding homeBinding = this.binding;
        homeBinding.btnPlay.setLottieView(homeBinding.shineLottie);
        this.binding.btnPlay.setOnClickListener(new HomeClickListener(this, 5));
        // Starts the play label empty with styled sizes built around a 23 dp text size;
        // updateButtonStates fills in the text later.
        this.binding.btnPlayText.setStyledText("", AppUtils.dpToPxFloat(23.0f), LogUtil.scale(23.0f, 6.0f, 69.0f), LogUtil.scale(23.0f, 8.0f, 69.0f), LogUtil.scale(23.0f, 16.0f, 69.0f));
        // Listener 0 on the scale-out hides the tip when it ends. Listener 1 on the scale-in
        // queues the tip's follow-up two seconds after it ends.
        this.scaleOutAnim = AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_scale_out);
        this.scaleOutAnim.setAnimationListener(new HomeAnimationListener(this, 0));
        this.scaleInAnim = AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_scale_in);
        this.scaleInAnim.setAnimationListener(new HomeAnimationListener(this, 1));
        this.binding.themeLock.setOnClickListener(new HomeClickListener(this, 0));
        this.binding.themeLayout.setOnClickListener(new HomeClickListener(this, 1));
        // Theme controls start hidden, and updateButtonStates later shows the theme layout.
        this.binding.themeLock.setVisibility(View.GONE);
        this.binding.themeLayout.setVisibility(View.GONE);
        // visited is kept in the RewardViewModel obtained through the activity, not in this
        // fragment. So the first pass only starts the pulse and the shine and sets the flag. Later
        // passes run the entrance animations, and listener 2 starts the pulse once the delayed
        // play-button scale-in ends.
        if (this.themeViewModel.visited) {
            this.binding.topLayout.clearAnimation();
            this.binding.topLayout.startAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_top_in));
            this.binding.themeLayout.clearAnimation();
            this.binding.themeLayout.startAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_scale_in));
            this.binding.themeLock.clearAnimation();
            this.binding.themeLock.startAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_scale_in));
            this.binding.logoLottie.clearAnimation();
            this.binding.logoLottie.startAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_scale_in));
            Animation loadAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_scale_in_delay_60);
            loadAnimation.setAnimationListener(new HomeAnimationListener(this, 2));
            this.binding.btnPlay.clearAnimation();
            this.binding.btnPlay.startAnimation(loadAnimation);
        } else {
            this.themeViewModel.visited = true;
            this.binding.btnPlay.startAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.anim_btn_play));
            if (!AppUtils.isLowMemoryDevice()) {
                this.binding.shineLottie.cancelAnimation();
                this.binding.shineLottie.setRepeatCount(LottieDrawable.INFINITE);
                this.binding.shineLottie.setAnimation("lottie/btn_shine_loop.zip");
                this.binding.shineLottie.setVisibility(View.VISIBLE);
                this.binding.shineLottie.playAnimation();
            }
        }
    }
}
