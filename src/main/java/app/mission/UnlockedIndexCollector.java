/*
 * Finds the main mission indexes whose image pack should be downloaded next. It returns them as a
 * Set<Integer>, the form that MissionLoadConsumer kind 7 consumes. It reads mainMissions, which
 * must already hold a list.
 */
package app.mission;

import app.game.AppUtils;

import com.fenritro.finddiff.bean.MissionData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * 获取首页数据中需要下载的关卡图片的 index
 */
public final class UnlockedIndexCollector implements Callable {

    public final MissionViewModel viewModel;

    public UnlockedIndexCollector(MissionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object call() {
        Set<Integer> indexs = new HashSet<>();
        // Counts the leading completed missions and stops at the first with completed 0.
        int complete = 0;
        for (int i = 0; i < ((List) viewModel.mainMissions.getValue()).size(); i++) {
            MissionData missionData = (MissionData) ((List) viewModel.mainMissions.getValue()).get(i);
            if (missionData.completed == 1) {
                complete++;
            }
            if (missionData.completed == 0) {
                break;
            }
        }
        // Example: 70 completed gives (70+30)/50 = 2, so indexes 100 and 150 are candidates. Below
        // 20 completed there are no candidates, and an empty set is returned.
        int num = (complete + 30) / 50;
        List<Integer> indexArr = new ArrayList<>();
        for (int i = 1; i <= num; i++) {
            indexArr.add(50 * (i + 1));
        }
        // Scanning starts at position complete + 1. A candidate is kept only if it is unfinished
        // and its image is not already stored.
        for (int i = complete + 1; i < ((List) viewModel.mainMissions.getValue()).size(); i++) {
            MissionData missionData = (MissionData) ((List) viewModel.mainMissions.getValue()).get(i);
            if (missionData.completed != 1 && indexArr.contains(Integer.valueOf(missionData.index)) && !AppUtils.hasMissionImage(missionData)) {
                indexs.add(Integer.valueOf(missionData.index));
            }
        }
        return indexs;
    }

}
