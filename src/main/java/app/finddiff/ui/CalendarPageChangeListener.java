/*
 * Reacts to ViewPager page selection for a DailyFragment. Once calendarData is loaded, it updates
 * the selected date from the page position. It then pushes the same CalendarData into
 * commonViewModel.calendarData so that the observers of that LiveData run again. The scroll
 * callbacks do nothing.
 */
package app.finddiff.ui;

import com.fenritro.finddiff.bean.CalendarData;

import app.mission.AppViewModel;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

/**
 * DailyObserver registers mode 1; both modes run the same steps.
 */
public final class CalendarPageChangeListener implements OnPageChangeListener {

    public final int mode;
    public final DailyFragment fragment;

    public CalendarPageChangeListener(DailyFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.mode) {

            case 0: {
                DailyFragment mainFragment = this.fragment;

                // 如果日历数据未初始化，直接返回
                if (mainFragment.calendarData == null) return;

                DailyFragment fragment = this.fragment;
                // This runs before setValue, so whatever it updates is already in place when
                // observers are notified. setValue delivers to active observers synchronously and
                // notifies them even when the same object is set again.
                fragment.updateSelectedDate(position); // 更新选中日期

                // 刷新 ViewModel 数据，驱动 UI 更新
                AppViewModel viewModel = fragment.commonViewModel;
                CalendarData data = fragment.calendarData;
                viewModel.calendarData.setValue(data);
                break;
            }

            default: {
                DailyFragment mainFragment = this.fragment;

                // A page selected before calendarData is loaded is ignored, and nothing is
                // emitted.
                if (mainFragment.calendarData == null) return;

                DailyFragment fragment = this.fragment;
                fragment.updateSelectedDate(position);

                AppViewModel viewModel = fragment.commonViewModel;
                CalendarData data = fragment.calendarData;
                viewModel.calendarData.setValue(data);
                break;
            }
        }
    }

    // ----------------- 以下方法为空实现 -----------------
    private void onPageUnusedA(int state) {
    }

    private void onPageUnusedB(int state) {
    }

    private void onPageUnusedC(int position, float positionOffset, int positionOffsetPixels) {
    }

    private void onPageUnusedD(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // 滚动状态变化（未使用）
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 页面滚动中（未使用）
    }
}
