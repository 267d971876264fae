/*
 * Receives LiveData values for CalendarFragment and branches on mode. Mode 0 treats the value as
 * the mission list and hands it to the calendar view. Any other mode treats it as CalendarData: it
 * reads the month index from the fragment's "index" argument and stores the data and the index on
 * the view. Only when that index falls inside showCalendarList does it set the day count, the
 * first-day offset and the row count, and then invalidate.
 */
package app.finddiff.ui;

import com.fenritro.finddiff.bean.CalendarData;
import com.fenritro.finddiff.view.CalendarView;

import java.util.Calendar;
import java.util.List;

/**
 * CalendarFragment 用的观察者
 */
public final class CalendarObserver implements androidx.lifecycle.Observer {

    // 用数字区分不同逻辑
    public final int mode;

    // 持有 Fragment 的引用
    public final CalendarFragment calendarFragment;

    // ------------------------------------------------------------
    // LiveData 数据回调
    // ------------------------------------------------------------
    @Override
    public final void onChanged(Object object) {

        switch (mode) {

            // ------------------------------------------------------------
            // mode = 0
            // 数据：任务列表
            // 作用：把任务列表设置到 CalendarView
            // ------------------------------------------------------------
            case 0: {
                // This is an unchecked cast, so a value that is not a List throws
                // ClassCastException here.
                List missions = (List) object;   // LiveData 传过来的数据

                calendarFragment.binding.calendarView.setMissionDataList(missions);
                break;
            }

            // ------------------------------------------------------------
            // 其他 mode
            // 数据：CalendarData 对象
            // 作用：初始化 CalendarView 的布局信息
            // ------------------------------------------------------------
            default: {
                // calendarData must be non-null, because showCalendarList is read below without a
                // null check.
                CalendarData calendarData = (CalendarData) object;

                // getArguments() must be non-null when this runs; a missing "index" key gives
                // month 0.
                CalendarFragment frag = calendarFragment;

                // 拿到 CalendarView 控件
                CalendarView calendarView = frag.binding.calendarView;

                // 获取参数中的月份 index
                int monthIndex = frag.getArguments().getInt("index", 0);

                // 保存日历数据
                calendarView.calendarData = calendarData;

                // 保存月份下标
                calendarView.monthIndex = monthIndex;

                // 如果该月份的数据无效 → 不绘制
                if (calendarData.showCalendarList == null
                        || monthIndex < 0
                        || monthIndex >= calendarData.showCalendarList.size()) {
                    // calendarData and monthIndex are already written at this point, but dayCount,
                    // firstDayOffset and weekRows keep their earlier values and no redraw is
                    // requested.
                    break;
                }

                // --------------------------------------------------------
                // 计算本月天数 dayCount（如 31）
                // 从 ShowCalendar 中取结束日历对象，然后取 DAY_OF_MONTH 属性
                // --------------------------------------------------------
                calendarView.dayCount =
                        calendarData.showCalendarList.get(monthIndex).endCalendar.get(Calendar.DAY_OF_MONTH);

                // --------------------------------------------------------
                // 计算本月第一天是星期几
                // firstDayOffset = 0 → 周日开头
                // 1 → 周一开头
                // --------------------------------------------------------
                int dayOfWeek =
                        calendarData.showCalendarList.get(monthIndex).startCalendar.get(Calendar.DAY_OF_WEEK);

                // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so the offset is 0 to 6
                // leading blank cells; a month starting on a Wednesday (4) gets offset 3. With 31
                // days and offset 3, weekRows is ceil(34 / 7) = 5. With 28 days and offset 0 it is
                // exactly 4, and 31 days with offset 6 need 6 rows.
                calendarView.firstDayOffset = dayOfWeek - 1;

                // --------------------------------------------------------
                // 计算这个月总共需要几行
                // --------------------------------------------------------
                calendarView.weekRows =
                        (int) Math.ceil(
                                (calendarView.dayCount + calendarView.firstDayOffset + 0.0f) / 7.0f
                        );

                // 触发 CalendarView 重新绘制
                calendarView.invalidate();

                break;
            }
        }
    }

    // ------------------------------------------------------------
    // 构造方法
    // ------------------------------------------------------------
    public CalendarObserver(CalendarFragment calendarFragment, int mode) {
        this.calendarFragment = calendarFragment;
        this.mode = mode;
    }
}
