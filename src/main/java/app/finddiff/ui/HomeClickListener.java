package app.finddiff.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.dialogs.ThemeDialogFragment;
import app.game.AppUtils;
import app.game.SoundManager;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.fragment.MainFragment;

/**
 * Handles the home screen taps; the action code picks the branch: 0 theme lock, 1 theme layout, 2
 * extra, 3 task, 4 navigate, anything else play.
 */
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
                // Clearing the handler first drops a pending hide from an earlier tip, so a
                // restarted tip is not cut short.
                if (AppUtils.isShortCooldownPassed()) {
                    homeFragment.binding.themeLockTip.clearAnimation();
                    homeFragment.binding.themeLockTip.setVisibility(View.VISIBLE);
                    homeFragment.handler.removeCallbacksAndMessages(null);
                    homeFragment.binding.themeLockTip.startAnimation(homeFragment.scaleInAnim);
                }
                break;
            case 1:
                HomeFragment homeFragment2 = this.home;
                // The null check stops a second theme dialog; onCreate restores the reference from
                // the "THEME_DIALOG" tag after recreation.
                if (AppUtils.isShortCooldownPassed() && homeFragment2.themeDialog == null) {
                    homeFragment2.themeDialog = new ThemeDialogFragment();
                    homeFragment2.themeDialog.showSafely(homeFragment2.getChildFragmentManager(), "THEME_DIALOG");
                }
                break;
            case 2:
                HomeFragment homeFragment3 = this.home;
                if (AppUtils.isShortCooldownPassed()) {
                    homeFragment3.hideOverlay();
                    if (homeFragment3.getParentFragment() instanceof MainFragment) {
                        SoundManager.getInstance().playClickSound();
                        homeFragment3.viewModel.extraMissions.setValue(Boolean.TRUE);
                    }
                }
                break;
            case 3:
                HomeFragment homeFragment4 = this.home;
                // Unlike the other actions, the overlay is hidden before the cooldown check, so
                // even a throttled tap closes it.
                homeFragment4.hideOverlay();
                if (!AppUtils.isShortCooldownPassed()) {
                    break;
                }
                SoundManager.getInstance().playClickSound();
                homeFragment4.showTaskDialog();
                break;
            case 4:
                HomeFragment homeFragment5 = this.home;
                if (AppUtils.isShortCooldownPassed()) {
                    homeFragment5.hideOverlay();
                    SoundManager.getInstance().playClickSound();
                    homeFragment5.binding.topLayout.clearAnimation();
                    homeFragment5.binding.topLayout.startAnimation(AnimationUtils.loadAnimation(homeFragment5.getContext(), R.anim.anim_top_out));
                    homeFragment5.binding.themeLayout.clearAnimation();
                    homeFragment5.binding.themeLayout.startAnimation(AnimationUtils.loadAnimation(homeFragment5.getContext(), R.anim.anim_scale_out));
                    homeFragment5.binding.themeLock.clearAnimation();
                    homeFragment5.binding.themeLock.startAnimation(AnimationUtils.loadAnimation(homeFragment5.getContext(), R.anim.anim_scale_out));
                    homeFragment5.binding.logoLottie.clearAnimation();
                    homeFragment5.binding.logoLottie.startAnimation(AnimationUtils.loadAnimation(homeFragment5.getContext(), R.anim.anim_scale_out));
                    homeFragment5.binding.btnPlay.clearAnimation();
                    homeFragment5.binding.btnPlay.startAnimation(AnimationUtils.loadAnimation(homeFragment5.getContext(), R.anim.anim_scale_out));
                    if (homeFragment5.getParentFragment() instanceof MainFragment) {
                        MainFragment mainFragment = (MainFragment) homeFragment5.getParentFragment();
                        mainFragment.binding.bottomBar.clearAnimation();
                        mainFragment.binding.bottomBar.startAnimation(AnimationUtils.loadAnimation(mainFragment.getContext(), R.anim.anim_bottom_out));
                    }
                    // Posted on the fragment's handler, so onDestroyView cancels it if the view
                    // goes before the 300 ms pass.
                    homeFragment5.handler.postDelayed(new DelayedAction(homeFragment5, 1), 300L);
                    break;
                }
                break;
            default:
                HomeFragment homeFragment6 = this.home;
                // A tap before any mission is set does nothing.
                if (homeFragment6.mission != null) {
                    homeFragment6.hideOverlay();
                    SoundManager.getInstance().playClickSound();
                    homeFragment6.binding.btnPlay.setLoopAnim(null);
                    // An interstitial shows for theme or normal missions past index 10, and for
                    // daily missions; a normal mission at index 10 shows none, at 11 it does.
                    if ((!homeFragment6.mission.isTheme() || homeFragment6.mission.index <= 10) && (!homeFragment6.mission.isNormal() || homeFragment6.mission.index <= 10)) {
                        if (homeFragment6.mission.isDaily()) {
                            AppUtils.showInterstitialAd();
                        }
                    } else {
                        AppUtils.showInterstitialAd();
                    }
                    if (homeFragment6.mission.isNormal()) {
                        if (AppUtils.hasMissionImage(homeFragment6.mission)) {
                            // A normal mission with no hearts left or with found entries is reset
                            // before it is replayed.
                            if (homeFragment6.mission.heart <= 0 || homeFragment6.mission.findList.size() > 0) {
                                homeFragment6.viewModel.resetMission(homeFragment6.mission);
                            }
                            homeFragment6.levelViewModel.postScore(1);
                            break;
                        } else {
                            homeFragment6.levelViewModel.postScore(2);
                            break;
                        }
                    } else if (homeFragment6.mission.isSpecial()) {
                        if (AppUtils.hasMissionImage(homeFragment6.mission)) {
                            // Locked special missions ask for a video ad and return without
                            // posting a score.
                            if (homeFragment6.mission.lock != 0) {
                                homeFragment6.adViewModel.rewardType = 3;
                                AppUtils.showVideoAd("videoAd_special");
                                return;
                            }
                            homeFragment6.viewModel.resetThemeMission(homeFragment6.mission);
                            homeFragment6.levelViewModel.postScore(1);
                            break;
                        } else if (homeFragment6.mission.lock != 0) {
                            homeFragment6.adViewModel.rewardType = 3;
                            AppUtils.showVideoAd("videoAd_special");
                            return;
                        } else {
                            homeFragment6.levelViewModel.postScore(2);
                            break;
                        }
                    } else {
                        if (homeFragment6.mission.type == -1) {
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
