/*
 * Inflates the calendar layout through data binding. In onViewCreated it gets a MissionViewModel
 * and an AppViewModel from TaggedHolder instances built on the host activity, and lets the
 * calendar view report selections to the AppViewModel. Two CalendarObserver instances push
 * LiveData updates back into that view: mode 0 for the daily mission list and mode 1 for calendar
 * data.
 */
package app.finddiff.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.CalendarBaseBinding;
import app.holder.TaggedHolder;
import app.mission.AppViewModel;
import app.mission.MissionViewModel;

import com.fenritro.finddiff.R;

public class CalendarFragment extends NavigationFragment {
    /**
     * Set in onCreateView, before onViewCreated registers the observers, so CalendarObserver can
     * always reach binding.calendarView.
     */
    public CalendarBaseBinding binding;
    public MissionViewModel viewModel;
    public AppViewModel calendarViewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to container
        // itself.
        binding = (CalendarBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_calendar, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化 ViewModel
        viewModel = new TaggedHolder(requireActivity()).create(MissionViewModel.class);

        calendarViewModel = new TaggedHolder(this.requireActivity()).create(AppViewModel.class);

        // 日历的选择结果交给 AppViewModel
        binding.calendarView.selectListener = calendarViewModel;

        // 监听任务列表，数据更新后刷新界面
        viewModel.dailyMissions.observe(getViewLifecycleOwner(), new CalendarObserver(this, 0));

        // 监听日历数据
        calendarViewModel.calendarData.observe(getViewLifecycleOwner(), new CalendarObserver(this, 1));

    }

}
