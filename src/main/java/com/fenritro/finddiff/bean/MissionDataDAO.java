package com.fenritro.finddiff.bean;

import java.util.List;

import v6.a_2;
import v6.d_2;
import v6.j_2;

/**
 * Implemented by MissionDataDAO_Impl; methods ending in Block return their result directly, the
 * others return v6 types instead.
 */
public interface MissionDataDAO {

    d_2 getMainMissionData();

    List<MissionData> getMainMissionDataBlock();

    j_2 getMainMissionDataSingle();

    d_2 getMainAndSpecialMissionData();

    d_2 getSpecialMissionData();

    List<MissionData> getSpecialMissionDataBlock();

    List<MissionData> getDailyMissionDataBlock();

    d_2 getDailyMissionData();

    d_2 getThemeMissionData(int theme, int order);

    a_2 insert(MissionData imageData);

    a_2 insert(List<MissionData> imageDataList);

    void insertBlock(MissionData imageData);

    void insertBlock(List<MissionData> imageDataList);

    a_2 update(MissionData imageData);

    a_2 updateList(List<MissionData> imageDataList);

    void updateBlock(MissionData imageData);

    void updateListBlock(List<MissionData> imageDataList);

    a_2 delete(MissionData imageData);

    d_2 getMissionDataByName(String name);

    MissionData getMissionDataByNameBlock(String name);

    MissionData getMainMissionDataByIndexBlock(int index);

    List<MissionData> getFirstMissionDataBlock();

    List<MissionData> getMaxMainMissionDataBlock();

    List<MissionData> getMaxDailyMissionDataBlock();
}
