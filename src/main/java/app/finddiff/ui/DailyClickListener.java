/*
 * Handles taps on a daily calendar screen, picking its branch from the action fixed when the
 * listener is built. Every branch first checks the shared short cooldown, so repeated taps inside
 * it do nothing at all, not even the click sound. Work then goes through the fragment's public
 * members: its view models for mission state and navigation requests, its binding for animations
 * and the month pager, its adapter for the page count, and its handler for delayed navigation.
 */
package app.finddiff.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.CalendarData;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.fragment.MainFragment;

import app.game.AppUtils;
import app.game.SoundManager;

/**
 * Action 0 sets extraMissions, 1 leaves for the trophy page, 2 and 3 move the month pager back or
 * forward, and any other value starts the selected day's mission.
 */
public final class DailyClickListener implements View.OnClickListener {

    /**
     * Fixed for the listener's life; any value other than 0 to 3 falls through to the mission
     * branch.
     */
    public final int action;
    /**
     * The fields a branch reads, such as binding, view models, adapter and handler, must be set
     * before a tap, as no branch checks them for null.
     */
    public final DailyFragment fragment; // 持有 Fragment 引用

    // 构造方法，传入 Fragment 和动作类型
    public DailyClickListener(DailyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {

            // ----------------- 通知 ViewModel
            case 0:
                if (AppUtils.isShortCooldownPassed()) { // 防止重复点击
                    SoundManager.getInstance().playClickSound(); // 点击音效
                    // Only the flag is set here; whatever observes extraMissions decides what
                    // happens next.
                    fragment.viewModel.extraMissions.setValue(true);
                }
                break;

            // ----------------- 播放退出动画后跳转到奖杯页
            case 1:
                // The exit animations start at once; DelayedAction action 0 navigates 300 ms
                // later, so the views animate out before the page changes.
                if (AppUtils.isShortCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();

                    // 播放退出动画
                    fragment.binding.topBar.clearAnimation();
                    fragment.binding.topBar.startAnimation(
                            AnimationUtils.loadAnimation(fragment.getContext(), R.anim.anim_top_out));

                    // As for the top bar, any animation still running on the view is cleared
                    // before its exit animation starts; the top bar slides out while the three
                    // layouts scale out.
                    fragment.binding.centerLayout.clearAnimation();
                    fragment.binding.centerLayout.startAnimation(
                            AnimationUtils.loadAnimation(fragment.getContext(), R.anim.anim_scale_out));

                    fragment.binding.scoreLayout.clearAnimation();
                    fragment.binding.scoreLayout.startAnimation(
                            AnimationUtils.loadAnimation(fragment.getContext(), R.anim.anim_scale_out));

                    fragment.binding.actionLayout.clearAnimation();
                    fragment.binding.actionLayout.startAnimation(
                            AnimationUtils.loadAnimation(fragment.getContext(), R.anim.anim_scale_out));

                    // 播放底部动画（如果父 Fragment 是 MainFragment）
                    if (fragment.getParentFragment() instanceof MainFragment) {
                        // With any other parent, only this fragment's views animate out, and the
                        // delayed navigation below still runs.
                        MainFragment parent = (MainFragment) fragment.getParentFragment();
                        parent.binding.bottomBar.clearAnimation();
                        parent.binding.bottomBar.startAnimation(
                                AnimationUtils.loadAnimation(parent.getContext(), R.anim.anim_bottom_out));
                    }

                    // 延迟300ms后导航到 Trophy Fragment
                    fragment.handler.postDelayed(new DelayedAction(fragment, 0), 300L);
                }
                break;

            // ----------------- 上一页
            case 2:
                if (AppUtils.isShortCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    // The bounds check guards the pager even when the arrow is tapped at an edge:
                    // with item 0, the previous page -1 is skipped.
                    int currentItem = fragment.binding.monthPager.getCurrentItem();

                    // 检查上一个位置是否有效
                    if (currentItem - 1 >= 0 && currentItem - 1 < fragment.adapter.count) {
                        // The pager's page change listener, added with the adapter in
                        // DailyObserver, is told of this change just as for a swipe.
                        fragment.binding.monthPager.setCurrentItem(currentItem - 1); // 滚动到上一页
                    }
                }
                break;

            // ----------------- 下一页
            case 3:
                if (AppUtils.isShortCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    // With count 5 and item 4, the next page 5 is not below count and is skipped.
                    int currentItem = fragment.binding.monthPager.getCurrentItem();

                    // 检查下一个位置是否有效
                    if (currentItem + 1 >= 0 && currentItem + 1 < fragment.adapter.count) {
                        fragment.binding.monthPager.setCurrentItem(currentItem + 1); // 滚动到下一页
                    }
                }
                break;

            // ----------------- 开始选中日期的任务
            default:
                if (AppUtils.isShortCooldownPassed()) {
                    SoundManager.getInstance().playClickSound();
                    // With no calendar data, no selected date or no mission for that date, the
                    // click only plays the sound.
                    CalendarData calendarData = fragment.calendarData;

                    // 获取当前选中日历的任务数据
                    if (calendarData != null && calendarData.selectedCalendar != null) {
                        MissionData missionData = fragment.findMissionByDate(calendarData.selectedCalendar);
                        if (missionData != null) {
                            // && binds tighter than ||: the interstitial shows for theme or normal
                            // missions from index 11 up, and for every daily mission.
                            int missionIndex = missionData.index;

                            if (missionData.isTheme() && missionIndex > 10 ||
                                    missionData.isNormal() && missionIndex > 10 ||
                                    missionData.isDaily()) {
                                // Example: a normal mission with index 10 shows no ad and one with
                                // index 11 does; the ad call comes before any reset or navigation
                                // request.
                                AppUtils.showInterstitialAd();
                            }

                            // With the mission image present the player goes straight to play with
                            // code 1; otherwise code 2 asks for the load page first. These are the
                            // same codes that DailyObserver's default mode turns into navigation
                            // to play and to load.
                            if (AppUtils.hasMissionImage(missionData)) {

                                // 满足任一条件时重置任务数据
                                if (missionData.heart <= 0 || missionData.wasComplete == 1 || missionData.findList.size() > 0) {
                                    // The reset happens before postScore(1) when hearts are 0 or
                                    // below, wasComplete is 1, or findList is non-empty; findList
                                    // must not be null.
                                    fragment.viewModel.resetMission(missionData);
                                }
                                // Example: a mission with 2 hearts, wasComplete 0 and an empty
                                // findList is opened as it is, without a reset.
                                fragment.statusViewModel.postScore(1); // 请求进入游戏页
                            } else {
                                // On this path the mission is never reset, even when it was
                                // completed or out of hearts.
                                fragment.statusViewModel.postScore(2); // 请求进入加载页
                            }
                        }
                    }
                }
                break;
        }
    }
}
