/*
 * Feeds one LiveData stream into the fragment, with the mode fixed at construction telling which
 * payload to expect. Results go into the fragment's public fields missions, calendarData and
 * adapter, which the other modes and DailyClickListener read back, so the observers share state
 * through the fragment. Calendar data drives the month icon, year text, arrows, pager size and
 * page; on its first delivery it may also move the selection back to an unfinished day, which
 * needs missions to have arrived through mode 0 beforehand. Navigation codes open play or load for
 * the selected day's mission.
 */
package app.finddiff.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.CalendarData;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.bean.UserData;

import app.game.AppUtils;
import app.game.GameConstants;
import app.game.LocalData;
import app.ui3.IndexPagerAdapter;
import app.util.LogUtil;

import java.util.Calendar;
import java.util.List;

/**
 * Mode 0 takes a mission List, 1 a UserData, 2 a CalendarData and any other mode an Integer
 * navigation code; a mismatch fails the cast.
 */
public final class DailyObserver implements androidx.lifecycle.Observer {

    public final int mode;
    public final DailyFragment fragment;

    // 构造方法
    public DailyObserver(DailyFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // 当 LiveData 数据变化时回调
    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {

            // ------------------------- case 0: 任务列表监听 -------------------------
            case 0: {
                // The list is kept raw; its elements are cast to MissionData only where the
                // calendar branch reads them.
                List missionDataList = (List) object; // 接收所有任务列表
                DailyFragment fragment = this.fragment;

                // The reward button is refreshed before the new list is stored, so if it reads
                // fragment.missions it still sees the previous list.
                fragment.updateRewardButton(); // 更新奖励按钮

                fragment.missions = missionDataList; // 保存任务列表
                // updateProgress runs after missions is replaced, so it works on the new list.
                fragment.updateProgress(); // 更新进度
                break;
            }

            // ------------------------- case 1: 用户数据监听 -------------------------
            case 1: {
                UserData userData = (UserData) object; // 当前用户数据
                DailyFragment fragment = this.fragment;

                // A user change refreshes only the reward button; the calendar and progress stay
                // as they are.
                fragment.updateRewardButton(); // 更新奖励按钮
                break;
            }

            // ------------------------- case 2: 日历监听 -------------------------
            case 2: {
                // A null value fails at the first field access below, so the calendar stream has
                // to deliver non-null data.
                CalendarData calendarData = (CalendarData) object; // 当前日历数据
                DailyFragment fragment = this.fragment;

                // Read before the assignment below, so it is true only when no calendar data was
                // stored before this delivery.
                boolean calendarDataEmpty = fragment.calendarData == null; // 是否首次初始化

                // Stored before any view work, so DailyClickListener's mission branch and later
                // navigation codes read this delivery's selected day.
                fragment.calendarData = calendarData; // 保存日历数据

                // --- 获取当前显示的月份 ---
                Calendar startCalendar = calendarData.showCalendarList.get(calendarData.showIndex).startCalendar;
                // showIndex must be a valid index into showCalendarList. The month (0 to 11)
                // indexes monthScores and monthIcons, so both need 12 entries.
                int currentMonth = startCalendar.get(Calendar.MONTH); // 当前月份（0~11）

                // --- 更新月份图标宽度 ---
                int monthWidth = (int) (fragment.cardRadius * GameConstants.monthScores[currentMonth] / 26.0f); // 计算宽度
                // The cast needs monthImage to sit in a ConstraintLayout; params of any other
                // parent type throw ClassCastException here.
                ViewGroup.MarginLayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) fragment.binding.monthImage.getLayoutParams(); // 获取布局参数
                // Example: cardRadius 260 and a month score of 13 give 260 × 13 / 26 = 130 px.
                layoutParams.width = monthWidth; // 设置宽度
                // Setting the params back is what makes the new width take effect on the next
                // layout pass.
                fragment.binding.monthImage.setLayoutParams(layoutParams); // 应用布局

                // 加载月份图标
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(fragment.getContext()); // Glide 管理
                // getContext() is null once the fragment is detached, so this delivery has to
                // arrive while it is attached.
                com.bumptech.glide.RequestBuilder requestBuilder =
                        (com.bumptech.glide.RequestBuilder) LogUtil.load(GameConstants.monthIcons[currentMonth], requestManager); // 获取图标资源
                requestBuilder.into(fragment.binding.monthImage); // 显示图标

                // --- 更新年份文字 ---
                float monthTextSize = (AppUtils.pxToDp(fragment.boardWidth) * 17.0f / 308.0f); // 根据宽度计算文字大小
                // monthTextSize scales with the board width in dp: 308 dp gives 17, and 616 dp
                // gives 34.
                fragment.binding.yearText.setTextAlign(Paint.Align.LEFT); // 左对齐
                // The year string gets a leading space, and the text size passed is monthTextSize
                // converted from dp to px.
                fragment.binding.yearText.setStyledText(" " + startCalendar.get(Calendar.YEAR),
                        AppUtils.dpToPxFloat(monthTextSize),
                        LogUtil.scale(monthTextSize, 4.0f, 51.0f),
                        LogUtil.scale(monthTextSize, 6.0f, 51.0f),
                        LogUtil.scale(monthTextSize, 6.0f, 51.0f)); // 设置文字（年份）

                // Called after calendarData is stored and the header is updated, and again
                // whenever mode 0 delivers new missions.
                fragment.updateProgress(); // 更新进度显示

                // --- 控制左右箭头显示 ---
                if (calendarData.showIndex == 0) {
                    // GONE rather than INVISIBLE also frees the arrow's space in the layout.
                    fragment.binding.prevButton.setVisibility(View.GONE); // 第一月隐藏左箭头
                } else {
                    fragment.binding.prevButton.setVisibility(View.VISIBLE); // 其他月显示左箭头
                }

                // With a single month, showIndex 0 is also the last index, so both arrows are
                // hidden.
                if (calendarData.showIndex == calendarData.showCalendarList.size() - 1) {
                    fragment.binding.nextButton.setVisibility(View.GONE); // 最后一月隐藏右箭头
                } else {
                    fragment.binding.nextButton.setVisibility(View.VISIBLE); // 其他月显示右箭头
                }

                // --- 创建或更新月份 ViewPager ---
                Calendar minCalendar = LocalData.getMinCalendar(); // 最小日期
                Calendar maxCalendar = LocalData.getMaxCalendar(); // 最大日期

                // When either bound is null, no months are counted and the adapter is neither
                // created nor resized here.
                if (minCalendar != null && maxCalendar != null) {
                    Calendar maxMonth = Calendar.getInstance();
                    // The time is copied into a new Calendar, so setting day 1 and stepping back
                    // months never changes the Calendar that LocalData returned.
                    maxMonth.setTime(LocalData.getMaxCalendar().getTime());
                    // Both ends are moved to day 1 so the loop counts whole months: min 10 March
                    // and max 5 May count March, April and May, giving 3.
                    maxMonth.set(Calendar.DAY_OF_MONTH, 1);

                    Calendar minMonth = Calendar.getInstance();
                    minMonth.setTime(LocalData.getMinCalendar().getTime());
                    minMonth.set(Calendar.DAY_OF_MONTH, 1);

                    int monthCount = 0;
                    // Walks back from the latest month, one month per pass; when min lies in a
                    // later month than max, the loop never runs and monthCount stays 0.
                    while (maxMonth.getTimeInMillis() >= minMonth.getTimeInMillis()) {
                        Calendar monthStart = Calendar.getInstance();
                        monthStart.setTimeInMillis(maxMonth.getTimeInMillis()); // 月初

                        Calendar monthEnd = Calendar.getInstance();
                        monthEnd.setTimeInMillis(maxMonth.getTimeInMillis());
                        monthEnd.set(Calendar.DAY_OF_MONTH, monthEnd.getActualMaximum(Calendar.DAY_OF_MONTH)); // 月末

                        monthCount++;
                        // Stepping back from day 1 never meets a shorter month, so each pass lands
                        // on the first day of the previous month.
                        maxMonth.add(Calendar.MONTH, -1); // 向前一个月
                    }

                    // -------------------- 初始化或更新 ViewPager 适配器 --------------------
                    if (fragment.adapter == null) {
                        // 第一次初始化
                        fragment.adapter = new IndexPagerAdapter(fragment.getChildFragmentManager());
                        // count is set before setAdapter, so the pager sees the full month count
                        // from the start.
                        fragment.adapter.count = monthCount;
                        // The page change listener is added only with the first adapter, so later
                        // deliveries never stack a second listener.
                        fragment.binding.monthPager.setAdapter(fragment.adapter);
                        fragment.binding.monthPager.addOnPageChangeListener(new CalendarPageChangeListener(fragment, 1)); // 监听滑动切换月份
                    } else if (monthCount > fragment.adapter.count) {
                        // The count only grows; a smaller monthCount leaves the adapter as it is.
                        fragment.adapter.count = monthCount; // 更新月份数量
                        // Tells the pager to read the larger count, so the new months become
                        // reachable.
                        fragment.adapter.notifyDataSetChanged(); // 通知数据集变化
                    }
                }

                // 切换到当前显示的月份页面
                int showIndex = calendarData.showIndex;
                // The page is switched only for an index inside the adapter's count, once the
                // adapter exists.
                if (fragment.adapter != null && showIndex >= 0 && showIndex < fragment.adapter.count) {
                    // Runs after the adapter is sized, so a showIndex among newly added months is
                    // accepted; when a bound was null on the first delivery there is no adapter
                    // and the page stays unset.
                    fragment.binding.monthPager.setCurrentItem(showIndex);
                }

                // -------------------- 首次收到数据且选中任务已完成时，向前查找本月内未完成的任务 --------------------
                if (calendarDataEmpty && fragment.missions != null &&
                        fragment.findMissionByDate(calendarData.selectedCalendar) != null &&
                        fragment.findMissionByDate(calendarData.selectedCalendar) != null &&
                        fragment.findMissionByDate(calendarData.selectedCalendar).completed == 1) {

                    // Runs only on the first delivery, and only when the selected day's mission
                    // has completed == 1. Any exception is printed and the selection stays as it
                    // is.
                    try {
                        // countDaysSince turns the selected date into a day number on the same
                        // scale as MissionData.index, which the search compares against.
                        int selectedIndex = AppUtils.countDaysSince(calendarData.selectedCalendar); // 当前选中日期
                        // Stays -1 when no mission in the list has the selected day index; the
                        // backward search below then does nothing.
                        int noPlayIndex = -1;

                        // 查找当前选中任务索引
                        if (fragment.missions != null) {
                            for (int i = 0; i < fragment.missions.size(); i++) {
                                // Takes the first mission in list order whose index equals the
                                // selected day.
                                if (((MissionData) fragment.missions.get(i)).index == selectedIndex) {
                                    noPlayIndex = i;
                                    break;
                                }
                            }
                        }

                        // Missions whose index falls before the shown month's first day are
                        // skipped, so the selection never moves into an earlier month.
                        int monthStartIndex = AppUtils.countDaysSince(calendarData.showCalendarList.get(calendarData.showIndex).startCalendar);

                        // 从当前任务向前找第一个未完成的任务
                        for (int i = noPlayIndex - 1; i >= 0; i--) {
                            // i starts one below noPlayIndex and counts down to 0, so only
                            // missions stored earlier in the list are examined.
                            if (i < fragment.missions.size()) {
                                MissionData mission = (MissionData) fragment.missions.get(i);
                                // Example: positions 0 to 3 hold days 14, 18, 19 and 20, with 19
                                // and 20 completed and the month starting at day 15. From position
                                // 3 the search checks 19, then 18, and selects 18; day 14 would be
                                // skipped as lying before the month.
                                if (mission.index >= monthStartIndex && mission.completed != 1) {
                                    // The first unfinished match going back through the list is
                                    // chosen, and the changed CalendarData is pushed to
                                    // commonViewModel.
                                    calendarData.selectedCalendar = AppUtils.getDayCalendar(mission.index);
                                    // LiveData.setValue is allowed here because observers run on
                                    // the main thread. fragment.calendarData is already set, so if
                                    // this observer receives the value back, calendarDataEmpty is
                                    // false and the search does not run again.
                                    fragment.commonViewModel.calendarData.setValue(calendarData); // 更新 ViewModel 选中日期
                                    break;
                                }
                            }
                        }

                    } catch (Exception e) {
                        // The stack trace is printed and the observer returns normally, so a
                        // failed search never stops later deliveries.
                        e.printStackTrace();
                    }
                }
            }
            break;

            // ------------------------- 其他 mode: 跳转请求 -------------------------
            default: {
                // Unboxing a null value throws NullPointerException, so this stream has to carry a
                // number.
                int complateCollection = (int) object;
                DailyFragment fragment = this.fragment;
                // Codes act only while the fragment is resumed and the code is above 0. 1 opens
                // play, 2 opens load, and other positive codes only reset rankData.
                if (fragment.isResumed() && complateCollection > 0) {
                    // Setting 0 consumes the code; if this observer also receives that 0, the
                    // check above ignores it. Codes that arrive while the fragment is not resumed
                    // are left in place.
                    fragment.statusViewModel.rankData.setValue(0); // 重置为 0

                    // fragment.calendarData must be set here; without a mission for the selected
                    // date, nothing navigates.
                    MissionData currentMission = fragment.findMissionByDate(fragment.calendarData.selectedCalendar);
                    if (currentMission != null) {
                        Bundle bundle;
                        if (complateCollection == 1) {
                            // The destination receives the mission's name and type under the keys
                            // name and type; the load branch builds the same bundle.
                            bundle = new Bundle();
                            bundle.putString("name", currentMission.name);
                            bundle.putInt("type", currentMission.type);
                            fragment.navigate(R.id.action_main_to_play, bundle); // 跳转到游戏
                        } else if (complateCollection == 2) {
                            bundle = new Bundle();
                            bundle.putString("name", currentMission.name);
                            bundle.putInt("type", currentMission.type);
                            fragment.navigate(R.id.action_main_to_load, bundle); // 跳转到加载界面
                        }
                    }
                }
                break;
            }
        }
    }
}
