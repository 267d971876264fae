/*
 * Observer for the home screen's LiveData streams. The mode is fixed at construction and decides
 * which value type onChanged casts to and handles. Modes 0 and 1 choose fragment.mission and pass
 * it to updateButtonStates. That field is shared state, which the ad-result branch later reads and
 * which mode 4 reads to build navigation arguments. The ad-result branch posts a score of 1 or 2
 * to levelViewModel, and mode 4 turns those values into navigation and resets the stored value to
 * 0. Mode 3 drives the task button, its tip and the auto task dialog from UserData.
 */
package app.finddiff.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import app.game.AppUtils;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.bean.UserData;

import java.util.List;

/**
 * mode 0 handles a mission list, 1 a single mission, 2 a mission list, 3 user data, 4 a posted
 * score, and any other mode an ad result.
 */
public final class HomeObserver implements Observer {
    /**
     * Each instance serves one stream, so every value reaching onChanged must be the type its mode
     * casts to, or a ClassCastException follows.
     */
    public final int mode;
    public final HomeFragment fragment;

    public HomeObserver(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0 -> {
                // The list is raw; each element is cast to MissionData as the loop reaches it.
                List missions = (List) o;
                HomeFragment fragment = this.fragment;

                // Picks the first uncompleted mission. If every mission is completed, a
                // placeholder of type -1 keeps updateButtonStates from receiving null. A null or
                // empty list leaves the mission unchanged.
                if (missions != null && missions.size() > 0) {
                    boolean found = false;
                    for (Object obj: missions) {
                        MissionData data = (MissionData) obj;
                        // Example: completed flags [1, 1, 0, 0] pick the element at list position
                        // 2. The loop breaks on that first match, so later uncompleted missions
                        // are never looked at.
                        if (data.completed != 1) {
                            fragment.mission = data;
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        MissionData data = new MissionData();
                        data.type = -1;
                        fragment.mission = data;
                    }

                    // Reached only for a non-empty list, with either the found mission or the type
                    // -1 placeholder.
                    fragment.updateButtonStates(fragment.mission);
                }
            }
            case 1 -> {
                MissionData data = (MissionData) o;
                HomeFragment fragment = this.fragment;
                // Ignored when the new mission has the current mission's type and an index no
                // higher. A different type always replaces it.
                if (fragment.mission != null && data.type == fragment.mission.type
                        && (data.type != fragment.mission.type || data.index <= fragment.mission.index)) {
                    return;
                }
                fragment.mission = data;

                fragment.updateButtonStates(fragment.mission);
            }
            case 2 -> {
                List missions = (List) o;
                MissionData last = (MissionData) missions.get(missions.size() - 1);
                for (int j = missions.size() - 1; j >= 0; j--) {
                    MissionData mission = (MissionData) missions.get(j);
                    if (mission.wasComplete != 1) {
                        break;
                    }
                }
            }
            case 3 -> {
                UserData userData = (UserData) o;
                HomeFragment fragment = this.fragment;
                // The task button, its tip and the auto task dialog all require at least 7
                // completed missions.
                if (userData.missionCompletedIndex >= 7) {
                    fragment.binding.btnTask.setVisibility(View.VISIBLE);
                }
                else {
                    fragment.binding.btnTask.setVisibility(View.GONE);
                }

                if (userData.missionCompletedIndex >= 7 && userData.canReceive()) {
                    fragment.binding.imageTip.setVisibility(View.VISIBLE);
                }
                else {
                    fragment.binding.imageTip.setVisibility(View.GONE);
                }

                // showTaskDialog is called on every UserData delivery that meets both conditions,
                // so repeated deliveries call it again.
                if (userData.missionCompletedIndex >= 7 && userData.canAutoShowTask) {
                    fragment.showTaskDialog();
                }
            }
            case 4 -> {
                // The value is unboxed from an Integer. Only values above 0 do anything, so the 0
                // written back below triggers no navigation.
                int value = (int) o;
                HomeFragment fragment = this.fragment;
                // A value arriving while the fragment is not resumed is neither acted on nor reset
                // to 0.
                if (fragment.isResumed()) {
                    if (value > 0) {
                        // Set back to 0 so a re-delivered value does not navigate again.
                        fragment.levelViewModel.rankData.setValue(0);
                        // The reset happens before this check, so a value that arrives with no
                        // mission set is dropped rather than kept.
                        if (fragment.mission == null) {
                            return;
                        }
                        // 1 opens the play screen and 2 the load screen, both given the mission's
                        // name and type. Any other positive value only resets.
                        if (value == 1) {
                            Bundle args = new Bundle();
                            args.putString("name", fragment.mission.name);
                            args.putInt("type", fragment.mission.type);
                            fragment.navigate(R.id.action_main_to_play, args);
                        }
                        else if (value == 2) {
                            Bundle args = new Bundle();
                            args.putString("name", fragment.mission.name);
                            args.putInt("type", fragment.mission.type);
                            fragment.navigate(R.id.action_main_to_load, args);
                        }
                    }
                }
            }
            default -> {
                // Any result other than 3 is ignored.
                int result = (int) o;
                HomeFragment fragment = this.fragment;
                // Only result 3 resets the ad count, marks the video finished and re-posts the
                // current mission's score.
                if (result == 3) {
                    fragment.adViewModel.count = 0;
                    fragment.adViewModel.refresh();
                    fragment.viewModel.markVideoFinished();
                    if (fragment.mission != null) {
                        // The mission is reset before any score is posted. With no current
                        // mission, nothing is reset or posted.
                        fragment.viewModel.resetThemeMission(fragment.mission);
                        // Posts 2 when the mission has no image and 1 when it has one, the values
                        // mode 4 maps to the load and play screens.
                        if (!AppUtils.hasMissionImage(fragment.mission)) {
                            fragment.levelViewModel.postScore(2);
                        }
                        else {
                            fragment.levelViewModel.postScore(1);
                        }
                    }
                }
            }
        }
    }
}
