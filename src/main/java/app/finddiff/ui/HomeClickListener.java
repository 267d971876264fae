/*
 * Handles every tap on the home screen through one listener, with an action number chosen where
 * HomeFragment attaches it: 0 is the theme lock, 1 the theme layout, 2 settings, 3 tasks, 4 rank,
 * and any other value is play. Most branches are gated on AppUtils.isShortCooldownPassed, then
 * hide the parent MainFragment's overlay and play a click sound. The play branch reads the
 * fragment's current mission to decide on an interstitial ad, on resetting the mission, or on a
 * rewarded video for a locked special mission. It then reports through levelViewModel.postScore.
 */
package app.finddiff.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.dialogs.ThemeDialogFragment;
import app.game.AppUtils;
import app.game.SoundManager;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.fragment.MainFragment;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment home;

    public HomeClickListener(HomeFragment home, int action) {
        this.action = action;
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HomeFragment homeFragment = this.home;
                // Showing the tip also empties the fragment's handler, so an action queued after
                // an earlier tip's scale-in cannot fire while this one plays.
                if (AppUtils.isShortCooldownPassed()) {
                    homeFragment.binding.themeLockTip.clearAnimation();
                    homeFragment.binding.themeLockTip.setVisibility(View.VISIBLE);
                    homeFragment.handler.removeCallbacksAndMessages(null);
                    homeFragment.binding.themeLockTip.startAnimation(homeFragment.scaleInAnim);
                }
                break;
            case 1:
                // The dialog field acts as the guard: while it is non-null, no second theme dialog
                // is built. HomeFragment.onCreate restores the field by tag after recreation.
                if (AppUtils.isShortCooldownPassed() && this.home.themeDialog == null) {
                    this.home.themeDialog = new ThemeDialogFragment();
                    this.home.themeDialog.showSafely(this.home.getChildFragmentManager(), "THEME_DIALOG");
                }
                break;
            case 2:
                if (AppUtils.isShortCooldownPassed()) {
                    this.home.hideOverlay();
                    // The settings tap sounds and sets extraMissions only when the fragment sits
                    // inside MainFragment. Elsewhere hideOverlay also does nothing, so the tap has
                    // no effect.
                    if (this.home.getParentFragment() instanceof MainFragment) {
                        SoundManager.getInstance().playClickSound();
                        this.home.viewModel.extraMissions.setValue(Boolean.TRUE);
                    }
                }
                break;
            case 3:
                // Unlike the other buttons, the overlay is hidden before the cooldown check, so
                // even a tap inside the cooldown closes it.
                this.home.hideOverlay();
                if (!AppUtils.isShortCooldownPassed()) {
                    break;
                }
                SoundManager.getInstance().playClickSound();
                this.home.showTaskDialog();
                break;
            case 4:
                // Plays the exit animations on the top bar, the theme controls, the logo, the play
                // button and, inside MainFragment, the bottom bar. It then posts DelayedAction
                // with code 1 after 300 ms, so that step runs once the exits have had that long.
                if (AppUtils.isShortCooldownPassed()) {
                    this.home.hideOverlay();
                    SoundManager.getInstance().playClickSound();
                    this.home.binding.topLayout.clearAnimation();
                    this.home.binding.topLayout.startAnimation(AnimationUtils.loadAnimation(this.home.getContext(), R.anim.anim_top_out));
                    this.home.binding.themeLayout.clearAnimation();
                    this.home.binding.themeLayout.startAnimation(AnimationUtils.loadAnimation(this.home.getContext(), R.anim.anim_scale_out));
                    this.home.binding.themeLock.clearAnimation();
                    this.home.binding.themeLock.startAnimation(AnimationUtils.loadAnimation(this.home.getContext(), R.anim.anim_scale_out));
                    this.home.binding.logoLottie.clearAnimation();
                    this.home.binding.logoLottie.startAnimation(AnimationUtils.loadAnimation(this.home.getContext(), R.anim.anim_scale_out));
                    this.home.binding.btnPlay.clearAnimation();
                    this.home.binding.btnPlay.startAnimation(AnimationUtils.loadAnimation(this.home.getContext(), R.anim.anim_scale_out));
                    if (this.home.getParentFragment() instanceof MainFragment) {
                        MainFragment mainFragment = (MainFragment) this.home.getParentFragment();
                        mainFragment.binding.bottomBar.clearAnimation();
                        mainFragment.binding.bottomBar.startAnimation(AnimationUtils.loadAnimation(mainFragment.getContext(), R.anim.anim_bottom_out));
                    }
                    this.home.handler.postDelayed(new DelayedAction(this.home, 1), 300L);
                    break;
                }
                break;
            default:
                // With no mission loaded, a play tap does nothing at all.
                if (this.home.mission != null) {
                    this.home.hideOverlay();
                    SoundManager.getInstance().playClickSound();
                    this.home.binding.btnPlay.setLoopAnim(null);
                    // An interstitial is shown for theme or normal missions whose index is above
                    // 10, and for daily missions. For example, a normal mission at index 11 fails
                    // the first clause and shows one. At index 10 the whole condition holds, so it
                    // shows one only if the mission is also daily.
                    if ((!this.home.mission.isTheme() || this.home.mission.index <= 10) && (!this.home.mission.isNormal() || this.home.mission.index <= 10)) {
                        if (this.home.mission.isDaily()) {
                            AppUtils.showInterstitialAd();
                        }
                    } else {
                        AppUtils.showInterstitialAd();
                    }
                    if (this.home.mission.isNormal()) {
                        if (AppUtils.hasMissionImage(this.home.mission)) {
                            // A normal mission whose picture is present is reset first when no
                            // hearts remain or some differences were already found, then
                            // postScore(1) follows. A missing picture posts 2 without any reset.
                            if (this.home.mission.heart <= 0 || this.home.mission.findList.size() > 0) {
                                this.home.viewModel.resetMission(this.home.mission);
                            }
                            this.home.levelViewModel.postScore(1);
                            break;
                        } else {
                            this.home.levelViewModel.postScore(2);
                            break;
                        }
                    } else if (this.home.mission.isSpecial()) {
                        if (AppUtils.hasMissionImage(this.home.mission)) {
                            // A locked special mission sets rewardType 3 and starts the special
                            // rewarded video, returning without posting a score. Unlocked ones are
                            // reset and post 1 when the picture exists, or post 2 when it does
                            // not.
                            if (this.home.mission.lock != 0) {
                                this.home.adViewModel.rewardType = 3;
                                AppUtils.showVideoAd("videoAd_special");
                                return;
                            }
                            this.home.viewModel.resetThemeMission(this.home.mission);
                            this.home.levelViewModel.postScore(1);
                            break;
                        } else if (this.home.mission.lock != 0) {
                            this.home.adViewModel.rewardType = 3;
                            AppUtils.showVideoAd("videoAd_special");
                            return;
                        } else {
                            this.home.levelViewModel.postScore(2);
                            break;
                        }
                    } else {
                        // For any other mission kind, only type -1 reacts, with a completed-all
                        // toast; all other types leave after the ad step.
                        if (this.home.mission.type == -1) {
                            AppUtils.showToast(R.string.text_completed_all);
                            break;
                        } else {
                            break;
                        }
                    }
                }
                break;
        }
    }
}
