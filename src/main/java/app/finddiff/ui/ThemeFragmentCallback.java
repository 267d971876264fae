/*
 * Single callback for ThemeFragment: it handles list item taps, gift icon taps and, depending on
 * mode, three kinds of LiveData values. Tapping a mission item stores it as
 * fragment.currentMission, may reset it through themeViewModel, and posts 1 or 2 to
 * missionViewModel. In mode 3 an observed value of 1 or 2 navigates to the play or load screen
 * using currentMission. Mode 2 rebuilds the sectioned adapter list from the mission list and may
 * schedule the label-complete animation. Any other mode treats the value as a time string for the
 * header.
 */
package app.finddiff.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import app.ads.UiTaskRunnable;
import app.game.AppUtils;
import app.game.ThemeManager;

import app.listener.ItemChildClickListener;
import app.listener.ItemClickListener;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.bean.Theme;
import com.fenritro.finddiff.bean.ThemeMissionSection;
import com.fenritro.finddiff.fragment.ThemeFragment;

import java.util.ArrayList;
import java.util.List;

public final class ThemeFragmentCallback implements ItemClickListener, ItemChildClickListener, Observer {
    public final ThemeFragment fragment;
    public final int mode;

    public ThemeFragmentCallback(ThemeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Out-of-range positions and header rows are ignored. currentMission is overwritten before the
     * null and lock checks, so it holds the tapped item even when that item is locked.
     */
    @Override
    public void onItemClick(int position) {
        ThemeFragment fragment = this.fragment;
        if (position < 0) {
            return;
        }
        if (position >= fragment.themeAdapter.items.size()) {
            return;
        }
        ThemeMissionSection mission = (ThemeMissionSection) fragment.themeAdapter.items.get(position);

        if (mission.isHeader()) {
            return;
        }

        MissionData data = mission.getMissionData();

        fragment.currentMission = data;
        if (fragment.currentMission == null) {
            return;
        }

        if (data.lock != 0) {
            return;
        }

        // Resets unless heart > 0 and findList is empty; a mission with heart <= 0 is always
        // reset.
        boolean hasMission = fragment.currentMission.heart > 0 && fragment.currentMission.findList.size() > 0;
        boolean hasNoImageMission = fragment.currentMission.heart > 0;
        if (hasMission || !hasNoImageMission) {
            fragment.themeViewModel.resetMission(fragment.currentMission);
        }
        // Posts 1 when AppUtils.hasMissionImage is true and 2 otherwise.
        if (AppUtils.hasMissionImage(fragment.currentMission)) {
            fragment.missionViewModel.postScore(1);
        }
        else {
            fragment.missionViewModel.postScore(2);
        }
    }

    @Override
    public void onItemChildClick(View view, int position) {
        ThemeFragment fragment = this.fragment;
        int id = view.getId();
        // Only the gift icon reacts. It shows labelCounts for the section's header index in the
        // middle layout, which mode 0 of ThemeFragmentClickListener hides again.
        if (id == R.id.item_image_gift) {
            ThemeMissionSection section = (ThemeMissionSection) fragment.themeAdapter.items.get(position);
            fragment.binding.mStrokeView.setText("+" + ThemeManager.labelCounts[section.headerIndex]);
            fragment.binding.mMiddleLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            // Any mode other than 2 or 3 lands here and casts the value to String.
            default -> {
                String s = (String) o;
                if (fragment.headerView != null) {
                    fragment.headerView.setTime(s);
                }
            }
            case 2 -> {
                List<MissionData> missionList = (List<MissionData>)o;
                ThemeFragment fragment = this.fragment;
                if (fragment.getArguments() == null) {
                    return;
                }

                // The theme id comes from the fragment argument "id", defaulting to 0.
                int type = fragment.getArguments().getInt("id", 0);

                Theme theme = ThemeManager.getInstance().findThemeById(type);

                int labelNum = theme.getLabelList().size();
                int[] finishNum = new int[labelNum];

                List<MissionData> list = new ArrayList<>();
                List<ThemeMissionSection> finalList = new ArrayList<>();

                for (MissionData data : missionList) {
                    if (data.type == type) {
                        // label
                        if (data.wasComplete == 1) {
                            // Mission indexes start at 1, so with getNum() of 20, index 21 falls
                            // in label 1.
                            finishNum[(data.index - 1) / theme.getNum()]++;
                        }
                        // mission
                        list.add(data);
                    }
                }

                for (int i = 0; i < theme.getLabelList().size(); i++) {
                    ThemeMissionSection section = new ThemeMissionSection(type, true, null, i);
                    section.totalNum = theme.getNum();
                    section.finishNum = finishNum[i];
                    finalList.add(section);

                    // Each label gets a header followed by its getNum() missions, taken by
                    // position from the filtered list. The list must hold at least labelNum *
                    // getNum() missions of this type in order.
                    for (int j = theme.getNum() * i; j < theme.getNum() * i + theme.getNum(); j++) {
                        ThemeMissionSection section2 = new ThemeMissionSection(type, false, list.get(j));
                        finalList.add(section2);
                    }
                }

                fragment.themeAdapter.setData(finalList);


                // Scans from the last label down for a fully completed label whose stored pref for
                // this type is below i + 1. It stops there whether or not the animation starts.
                for (int i = labelNum - 1; i >= 0; i--) {
                    if (finishNum[i] == theme.getNum()) {
                        if (ThemeManager.getInstance().prefs.getInt(String.valueOf(type), 0) < i + 1) {
                            // animation
                            if (!fragment.scrollEnabled ) {
                                fragment.scrollEnabled = true;
                                fragment.pendingCount = i;
                                fragment.computeItemX(i);
                                fragment.uiHandler.postDelayed(new DelayedAction(fragment, 6), 300);
                                fragment.uiHandler.postDelayed(new UiTaskRunnable(type, 2, fragment), 1900);
                            }
                            break;
                        }
                    }
                }
            }
            case 3 -> {
                int value = (int) o;
                ThemeFragment fragment = this.fragment;
                // Ignored unless the fragment is resumed. Any positive value first resets rankData
                // to 0, then 1 opens play and 2 opens load with currentMission's name and type.
                if (fragment.isResumed()) {
                    if (value > 0) {
                        fragment.missionViewModel.rankData.setValue(0);
                        if (fragment.currentMission == null) {
                            return;
                        }
                        if (value == 1) {
                            Bundle args = new Bundle();
                            args.putString("name", fragment.currentMission.name);
                            args.putInt("type", fragment.currentMission.type);
                            fragment.navigate(R.id.action_theme_to_play, args);
                        }
                        else if (value == 2) {
                            Bundle args = new Bundle();
                            args.putString("name", fragment.currentMission.name);
                            args.putInt("type", fragment.currentMission.type);
                            fragment.navigate(R.id.action_theme_to_load, args);
                        }
                    }
                }
            }
        }
    }
}
