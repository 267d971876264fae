/*
 * Shows the monthly trophy progress for daily missions as a grid of year headers and month items.
 * onViewCreated observes the daily missions and the user data of the shared MissionViewModel
 * through TrophyCallback, sets up a TrophyAdapter with load-more turned off, and plays entry
 * animations. refreshSections rebuilds the list only once both observed values are present. It
 * counts completions per month and works out which copper, silver and gold rewards are still
 * unclaimed. Back press plays exit animations and runs DelayedAction code 7 after 300 ms.
 */
package com.fenritro.finddiff.fragment;

import app.holder.TaggedHolder;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.game.AppUtils;
import app.game.GameConstants;
import app.game.LocalData;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.bean.TrophyData;
import com.fenritro.finddiff.bean.TrophySection;
import com.fenritro.finddiff.bean.UserData;

import app.mission.MissionViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ui3.TrophyAdapter;

import callbacks.ThemeSectionClickListener;

import app.binding.RewardViewBaseBinding;

import adapter.BaseSingleAdapter;

import app.finddiff.ui.DelayedAction;
import app.finddiff.ui.NavigationFragment;
import app.finddiff.ui.TrophyCallback;
import app.finddiff.ui.TrophyClickListener;

import callbacks.ActivityCallbacks;
import callbacks.MainActivityHost;

public class TrophyFragment extends NavigationFragment implements ActivityCallbacks {

    public RewardViewBaseBinding binding;
    public MissionViewModel viewModel;
    public TrophyAdapter adapter;
    public final Handler handler = new Handler();

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trophy, container, false);

        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((MainActivityHost) requireActivity()).addBackPressHandler(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((MainActivityHost) requireActivity()).removeBackPressHandler(this);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        viewModel = new TaggedHolder(activity).create(MissionViewModel.class);
        // Codes 0 and 1 of TrophyCallback tell the two data sources apart. Code 2 below handles
        // item clicks.
        viewModel.dailyMissions.observe(getViewLifecycleOwner(), new TrophyCallback(this, 0));
        viewModel.userData.observe(getViewLifecycleOwner(), new TrophyCallback(this, 1));

        binding.imageView.setOnClickListener(new TrophyClickListener(this, 0));


        ArrayList<Object> data = new ArrayList<>();
        adapter = new TrophyAdapter(data);
        adapter.setOnSectionClickListener(new ThemeSectionClickListener(2));

        // A tablet shows 4 columns and any other device shows 3.
        int spanCount = AppUtils.isTablet() ? 4 : 3;
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        BaseSingleAdapter baseAdapter = adapter;
        baseAdapter.loadMoreEnabled = false;
        binding.recyclerView.setAdapter(baseAdapter);

        adapter.onItemClickListener = new TrophyCallback(this, 2);

        binding.rewardLayout.setOnClickListener(new TrophyClickListener(this, 1));
        binding.contentLayout.clearAnimation();
        binding.contentLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_in));
        binding.recyclerView.clearAnimation();
        binding.recyclerView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_tran_in));
    }

    /**
     * Headers are inserted at index 0 and month items at index 1, so missions in ascending date
     * order come out newest first. For example, January and February of year Y give [Y, Feb, Jan].
     * A mission in year Y+1 then adds its header at the top, and its January goes right under it:
     * [Y+1, Jan, Y, Feb, Jan].
     */
    public final void refreshSections() {
        if (viewModel.dailyMissions.getValue() == null) return;
        if (viewModel.userData.getValue() == null) return;

        List<MissionData> dailyList = (List<MissionData>) viewModel.dailyMissions.getValue();
        dailyList.size();
        UserData userData = (UserData) viewModel.userData.getValue();
        List<Object> list = new ArrayList<>();
        try {
            int year = 0;
            int month = 0;
            int monthComplete = 0;//当月累计完成
            for (int i = 0; i < dailyList.size(); i++) {
                MissionData mission = dailyList.get(i);
                Calendar cal = AppUtils.getDayCalendar(mission.index);
                // Missions dated before the minimum calendar are skipped and do not count toward
                // any month.
                if (cal.before(LocalData.getMinCalendar())) {
                    continue;
                }
                Calendar end = Calendar.getInstance();
                end.setTimeInMillis(cal.getTimeInMillis());
                end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
                // A header is added only when the year increases, so this relies on the missions
                // being in ascending date order.
                if (cal.get(Calendar.YEAR) > year) {
                    year = cal.get(Calendar.YEAR);
                    TrophySection section = new TrophySection(true, null);
                    section.name = String.valueOf(year);
                    list.add(0, section);
                }
                if (mission.wasComplete == 1) monthComplete++;
                // A month section closes on the month's last day or on the last mission
                if (cal.get(Calendar.DAY_OF_MONTH) == end.get(Calendar.DAY_OF_MONTH) || i == dailyList.size() - 1) {
                    end.get(Calendar.DAY_OF_MONTH);
                    cal.get(Calendar.MONTH);
                    month = cal.get(Calendar.MONTH);
                    // The target is the number of days in the month, for example 30 for a 30-day
                    // month.
                    int target = end.get(Calendar.DAY_OF_MONTH);

                    int reward = 0;
                    // The float thresholds keep the fractions. In a 31-day month copper needs
                    // 10.33, so 10 completions are not enough. With a target of 30 and 20
                    // completions, copper (≥10) adds 1 and silver (≥20) adds 2, but gold (30) does
                    // not, giving 3. A tier counts only if its map lacks the key year_month, and
                    // month is the 0-based Calendar.MONTH.
                    if (monthComplete >= 1f * target / 3
                            && !userData.copperReceiveMap.containsKey(year + "_" + month)) {
                        reward += 1;
                    }
                    if (monthComplete >= 2f * target / 3
                            && !userData.silverReceiveMap.containsKey(year + "_" + month)) {
                        reward += 2;
                    }
                    if (monthComplete >= target
                            && !userData.goldReceiveMap.containsKey(year + "_" + month)) {
                        reward += 2;
                    }

                    TrophyData data = new TrophyData(year,
                            month,
                            GameConstants.monthNames[month],
                            monthComplete,
                            target,
                            reward);
                    TrophySection section = new TrophySection(false, data);
                    list.add(1, section);
                    // The count is reset so that each month counts only its own missions.
                    monthComplete = 0;
                }
            }
            list.size();
            adapter.setData(list);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public final boolean onBackPressed() {
        binding.contentLayout.clearAnimation();
        binding.contentLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_out));
        binding.recyclerView.clearAnimation();
        binding.recyclerView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_tran_out));
        // The exit animations get 300 ms before DelayedAction code 7 runs. Returning true consumes
        // the press.
        handler.postDelayed(new DelayedAction(this, 7), 300);
        return true;
    }

}
