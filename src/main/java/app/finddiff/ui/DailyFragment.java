/*
 * Runs the daily missions screen: a pager with one page per month, a completed/total counter with
 * a progress bar, and a reward badge. onViewCreated attaches LiveData observers, counts the month
 * pages between LocalData's min and max calendars, sizes the board from the screen and starts the
 * entry animations. updateSelectedDate, updateProgress and updateRewardButton read the shared
 * fields missions and calendarData and the view model values, and each returns early while the
 * data it needs is null. findMissionByDate turns a date into a day index and looks up the matching
 * mission for the selection logic.
 */
package app.finddiff.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.game.AppUtils;
import app.game.LocalData;
import app.handler.CountdownHandler;
import app.holder.TaggedHolder;
import app.mission.AppViewModel;
import app.mission.MissionViewModel;
import app.mission.StatsViewModel;
import app.ui.AnimationEndListener;
import app.ui3.IndexPagerAdapter;
import app.binding.RewardPanelBaseBinding;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.CalendarData;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.bean.UserData;

import java.util.Calendar;
import java.util.List;

public class DailyFragment extends NavigationFragment {
    public final Handler handler = new Handler();
    /**
     * Board width in pixels, set in onViewCreated from the screen size; cardRadius is scaled from
     * it.
     */
    public float boardWidth;
    public float cardRadius;
    public IndexPagerAdapter adapter;
    public RewardPanelBaseBinding binding;

    public MissionViewModel viewModel;
    public AppViewModel commonViewModel;
    public StatsViewModel statusViewModel;
    public CalendarData calendarData;
    /**
     * Raw list of MissionData, cast on each read; updateSelectedDate and updateProgress return
     * early while it is null.
     */
    public List missions;

    /**
     * Created in onViewCreated; onStop clears its queue.
     */
    public CountdownHandler delayHandler;
    /**
     * 0 to 3, recomputed by updateProgress from how many days of the shown month are complete.
     */
    public int rewardLevel = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The third argument, false, leaves attaching the root to the container to the fragment
        // framework.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Passing null drops every queued callback and message, so no delayed work touches the
        // views after the fragment stops.
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three view models are created against the hosting activity rather than this
        // fragment.
        viewModel = new TaggedHolder(requireActivity()).create(MissionViewModel.class);
        commonViewModel = new TaggedHolder(requireActivity()).create(AppViewModel.class);
        // The four observers are the same DailyObserver class, told apart only by the mode number
        // passed with this fragment.
        viewModel.dailyMissions.observe(getViewLifecycleOwner(), new DailyObserver(this, 0));
        viewModel.userData.observe(getViewLifecycleOwner(), new DailyObserver(this, 1));
        commonViewModel.calendarData.observe(getViewLifecycleOwner(), new DailyObserver(this, 2));

        statusViewModel = new TaggedHolder(requireActivity()).create(StatsViewModel.class);
        statusViewModel.rankData.observe(getViewLifecycleOwner(), new DailyObserver(this, 3));

        delayHandler = new CountdownHandler(this);

        // 统计从最大月份到最小月份的页数
        int pageCount = 0;
        // If either bound is null, no adapter or page listener is set and the pager stays empty.
        if (LocalData.getMinCalendar() != null && LocalData.getMaxCalendar() != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(LocalData.getMaxCalendar().getTime());
            // Both ends move to day 1 so the loop compares months. For example, a max of the 20th
            // of March and a min of the 5th of January give the pages March, February and January,
            // so pageCount is 3.
            c.set(Calendar.DATE, 1);
            Calendar minMonth = Calendar.getInstance();
            minMonth.setTime(LocalData.getMinCalendar().getTime());
            minMonth.set(Calendar.DATE, 1);
            while (c.getTimeInMillis() >= minMonth.getTimeInMillis()) {
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTimeInMillis(c.getTimeInMillis());

                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(c.getTimeInMillis());
                endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));

                pageCount++;

                c.add(Calendar.MONTH, -1);
            }

            // The child fragment manager is used because the pages live inside this fragment.
            adapter = new IndexPagerAdapter(getChildFragmentManager());
            adapter.count = pageCount;
            binding.monthPager.setAdapter(adapter);
            binding.monthPager.addOnPageChangeListener(new CalendarPageChangeListener(this, 0));
        }

        // One DailyClickListener class serves all five views, told apart by mode 0 to 4.
        binding.giftImage.setOnClickListener(new DailyClickListener(this, 0));
        binding.specialImage.setOnClickListener(new DailyClickListener(this, 1));

        binding.prevButton.setOnClickListener(new DailyClickListener(this, 2));

        binding.nextButton.setOnClickListener(new DailyClickListener(this, 3));


        binding.actionLayout.setOnClickListener(new DailyClickListener(this, 4));

        // Side offset in dp: 8 on phones, 80 on tablets, where it is also written into
        // centerLayout's margins.
        int offset = 8;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.centerLayout.getLayoutParams();
        if (AppUtils.isTablet()) {
            offset = 80;
            params.leftMargin = AppUtils.dpToPx(offset);
            params.rightMargin = AppUtils.dpToPx(offset);
            binding.centerLayout.setLayoutParams(params);
        }

        // Available width scaled by 308/344. For example, 688px left after the margins gives a
        // boardWidth of 616.
        boardWidth = (AppUtils.getScreenWidth() - AppUtils.dpToPxFloat(offset * 2)) * 308 / (float) 344;
        float maxHeight = AppUtils.getScreenHeight() - AppUtils.dpToPxFloat(257);
        // If the screen is too short, the board is sized from the height instead, and the margins
        // are recomputed so the full 344-wide layout stays centred.
        if (maxHeight < boardWidth) {
            // 宽度用高度替代
            boardWidth = maxHeight - 4;
            float fullWidth = boardWidth * 344 / (float) 308;
            int leftMargin = (int) ((AppUtils.getScreenWidth() - fullWidth) / 2);
            params.leftMargin = leftMargin;
            params.rightMargin = leftMargin;
            binding.centerLayout.setLayoutParams(params);
        }
        // Scales with the board, so a boardWidth of 616 gives a radius of 52.
        cardRadius = (float)26 * boardWidth / 308;

        // Simplifies to boardWidth * 15 / 308, so 616 gives a text size of 30.
        float sizeD = boardWidth * 344 / 308 * 15 / 344;
        // The stroke label is right-aligned and the centre label left-aligned, so updateProgress's
        // count and "/total" read as one string such as "12/30".
        binding.rewardStroke.setTextMetrics("", sizeD, 4 * sizeD / 45, 6 * sizeD / 45, 3 * sizeD / 45);
        binding.rewardStroke.setTextColor(0xFFFFEB0A);
        binding.rewardStroke.leftInset = 2 * sizeD / 45;
        binding.rewardStroke.setTextAlign(Paint.Align.RIGHT);

        binding.rewardCenter.setTextMetrics("", sizeD, 4 * sizeD / 45, 6 * sizeD / 45, 3 * sizeD / 45);
        binding.rewardCenter.setTextColor(0xFF6F6F6F);
        binding.rewardCenter.setTextAlign(Paint.Align.LEFT);
        binding.rewardCenter.outlined = false;

        // Each view's running animation is cleared before its entry animation starts; the score
        // and action layouts start 60 and 120 later by their resources.
        binding.topBar.clearAnimation();
        binding.topBar.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_in));

        binding.centerLayout.clearAnimation();
        binding.centerLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_scale_in));

        binding.scoreLayout.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_scale_in_delay_60);
        animation.setAnimationListener(new AnimationEndListener(this, 2));
        binding.scoreLayout.startAnimation(animation);

        binding.actionLayout.clearAnimation();
        binding.actionLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_scale_in_delay_120));
    }

    /**
     * Records the shown page and, if the selected date is outside that month or already completed,
     * moves it to an uncompleted day of the month.
     */
    public final void updateSelectedDate(int index) {
        // Set before the null check, so the page index is kept even when missions is not yet
        // loaded.
        calendarData.showIndex = index;
        // 如果 selectedCalendar 不在此月中或者已经完成了，就重新选一个未完成的日期
        // 最新的月份从月末往前找，其他月份从月初往后找

        if (missions == null) {
            return;
        }

        Calendar monthEnd = Calendar.getInstance();
        // The month's end is clamped to maxCalendar so no day past the latest allowed date can be
        // chosen.
        monthEnd.setTimeInMillis(calendarData.showCalendarList.get(calendarData.showIndex).endCalendar.getTimeInMillis());
        // 如果 > maxCalendar 更换为有效值
        if (monthEnd.getTimeInMillis() > calendarData.maxCalendar.getTimeInMillis()) {
            monthEnd.setTimeInMillis(calendarData.maxCalendar.getTimeInMillis());
        }
        Calendar monthStart = Calendar.getInstance();
        monthStart.setTimeInMillis(calendarData.showCalendarList.get(calendarData.showIndex).startCalendar.getTimeInMillis());

        // isOut is exactly !isIn, so the branch below runs when the date is outside the month or
        // its mission has completed == 1.
        boolean isIn = calendarData.selectedCalendar.getTimeInMillis() >= monthStart.getTimeInMillis() && calendarData.selectedCalendar.getTimeInMillis() <= monthEnd.getTimeInMillis();
        boolean isDone = isIn && findMissionByDate(calendarData.selectedCalendar) != null && findMissionByDate(calendarData.selectedCalendar).completed == 1;
        boolean isOut = calendarData.selectedCalendar.getTimeInMillis() < monthStart.getTimeInMillis() || calendarData.selectedCalendar.getTimeInMillis() > monthEnd.getTimeInMillis();

        if (!isIn || // 不在此月中使用新值
                isDone || // selectedCalendar无效则使用新值
                isOut) { // 超过的情况
            // The last page is the latest month: it scans backward from the clamped end. For
            // example, with maxCalendar on the 15th, it checks the 15th, then the 14th, and so on.
            if (index == calendarData.showCalendarList.size() - 1) {
                // 选取本月中最接近的一天
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(monthEnd.getTimeInMillis());
                while (c.getTimeInMillis() >= monthStart.getTimeInMillis()) {
                    MissionData mission = findMissionByDate(c);
                    if (mission != null && mission.completed != 1) {
                        calendarData.selectedCalendar = c;
                        return;
                    }
                    // 减一天
                    c.add(Calendar.DATE, -1);
                }
                // No uncompleted mission was found, so the clamped month end is used.
                calendarData.selectedCalendar = monthEnd;
            }
            else {
                // 选取本月中未完成的一天
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(monthStart.getTimeInMillis());
                while (c.getTimeInMillis() <= monthEnd.getTimeInMillis()) {
                    MissionData mission = findMissionByDate(c);
                    if (mission != null && mission.completed != 1) {
                        calendarData.selectedCalendar = c;
                        return;
                    }
                    // 加一天
                    c.add(Calendar.DATE, 1);
                }
                // Earlier months scan forward from day 1 and fall back to the month start.
                calendarData.selectedCalendar = monthStart;
            }
        }
    }

    /**
     * Linear scan for the first mission whose index equals the date's day count from
     * AppUtils.countDaysSince; returns null when missions is null or nothing matches.
     */
    public final MissionData findMissionByDate(Calendar c) {
        int index = AppUtils.countDaysSince(c);
        if (missions != null) {
            for (Object mission: missions) {
                if (((MissionData)mission).index == index) {
                    return (MissionData)mission;
                }
            }
        }
        return null;
    }

    /**
     * Counts the completed days in the shown month, writes the counter and progress bar, and sets
     * rewardLevel.
     */
    public final void updateProgress() {
        if (calendarData == null || missions == null) {
            return;
        }

        // Turns the shown month's start and end into day indexes so missions can be filtered by an
        // inclusive range.
        int startIndex = AppUtils.countDaysSince(calendarData.showCalendarList.get(calendarData.showIndex).startCalendar);
        int endIndex = AppUtils.countDaysSince(calendarData.showCalendarList.get(calendarData.showIndex).endCalendar);
        // The total is the end calendar's day of month, at least 1, so the division below cannot
        // be by zero.
        int maxNumWithoutGift = calendarData.showCalendarList.get(calendarData.showIndex).endCalendar.get(Calendar.DAY_OF_MONTH);

        float finishNum = 0;

        for (Object missionObj: missions) {
            MissionData m = (MissionData) missionObj;
            if (m.index >= startIndex && m.index <= endIndex) {
                // Progress counts wasComplete, while date selection checks completed.
                if (m.wasComplete == 1) {
                    finishNum ++;
                }
            }
        }

        binding.rewardCenter.setText("/" + maxNumWithoutGift);
        binding.rewardStroke.setText((int) finishNum + "");

        binding.progressView.setProgress(finishNum / (float) maxNumWithoutGift);

        // For a 30-day month: 30 gives level 3, 20 gives 2 and 10 gives 1. For 31 days the float
        // thresholds 20.67 and 10.33 need 21 and 11.
        if (finishNum >= maxNumWithoutGift) {
            rewardLevel = 3;
        }
        else if (finishNum >= (maxNumWithoutGift * 2 / (float) 3)) {
            rewardLevel = 2;
        }
        else if (finishNum >= (maxNumWithoutGift / (float) 3)) {
            rewardLevel = 1;
        }
        else {
            rewardLevel = 0;
        }
    }

    /**
     * Shows rewardImage if any month from the min calendar on has reached a completion tier that
     * the user data does not mark as received, and hides it otherwise.
     */
    public final void updateRewardButton() {
        // 判断当前日历是否需要给奖励
        if (viewModel.dailyMissions.getValue() == null || viewModel.userData.getValue() == null) {
            return;
        }
        List gallery = (List) viewModel.dailyMissions.getValue();
        UserData userData = (UserData) viewModel.userData.getValue();
        boolean found = false;
        try {
            // 选一个没领取的奖励
            int finishedCount = 0;
            int lastYear = 0;
            for (int i = 0; i < gallery.size(); i++) {
                MissionData data = (MissionData) gallery.get(i);
                // Converts the mission's day index back to a date, the reverse of countDaysSince.
                Calendar c = AppUtils.getDayCalendar(data.index);
                if (!c.before(LocalData.getMinCalendar())) {
                    Calendar monthDayEnd = Calendar.getInstance();
                    monthDayEnd.setTimeInMillis(c.getTimeInMillis());
                    monthDayEnd.set(Calendar.DAY_OF_MONTH, monthDayEnd.getActualMaximum(Calendar.DAY_OF_MONTH));

                    // Keeps the highest year seen so far, which is used in the month key.
                    if (c.get(Calendar.YEAR) > lastYear) {
                        lastYear = c.get(Calendar.YEAR);
                    }
                    // 此天
                    if (data.wasComplete == 1) {
                        finishedCount++;
                    }

                    // A month is totalled on its last day, or at the final list element for a
                    // partly listed month. Per-month sums hold only if the list is ordered by day.
                    if (c.get(Calendar.DAY_OF_MONTH) == monthDayEnd.get(Calendar.DAY_OF_MONTH) ||
                            i == gallery.size() - 1) {
                        // 月底
                        int max = monthDayEnd.get(Calendar.DAY_OF_MONTH);
                        int top = 0;
                        // Key is year, underscore, then Calendar.MONTH, which is zero-based, so a
                        // March gives a suffix of _2.
                        String yearMonth = lastYear + "_" + c.get(Calendar.MONTH);
                        // In a 30-day month, 10 completed days with no copper entry make top
                        // positive. Any positive sum counts, whatever its tier.
                        if (finishedCount >= (max / (float) 3) &&
                                !userData.copperReceiveMap.containsKey(yearMonth)) {
                            top += 1;
                        }
                        if (finishedCount >= (max * 2 / (float) 3) &&
                                !userData.silverReceiveMap.containsKey(yearMonth)) {
                            top += 2;
                        }
                        if (finishedCount >= max &&
                                !userData.goldReceiveMap.containsKey(yearMonth)) {
                            top += 2;
                        }

                        // Stops at the first month with an unclaimed tier.
                        if (top > 0) {
                            found = true;
                            break;
                        }
                        // Reset only at a month boundary, so days in a month with nothing
                        // unclaimed do not carry over.
                        finishedCount = 0;
                    }
                }
            }
            if (found) {
                binding.rewardImage.setVisibility(View.VISIBLE);
            }
            else {
                binding.rewardImage.setVisibility(View.GONE);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
