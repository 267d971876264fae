/*
 * Access methods for the MissionData table, grouped by mission kind (main, special, daily, theme),
 * plus lookups by name and index, inserts, updates and a delete. Reads come as plain lists or
 * objects, or as MissionDataFlowable and MissionDataSingle, and writes come as Completable or
 * void.
 */
package com.fenritro.finddiff.bean;

import java.util.List;

import app.rx.Completable;
import reactive.MissionDataFlowable;
import reactive.MissionDataSingle;

/**
 * Implemented by MissionDataDAO_Impl; methods ending in Block return their result directly, the
 * others return reactive types instead.
 */
public interface MissionDataDAO {

    MissionDataFlowable getMainMissionData();

    List<MissionData> getMainMissionDataBlock();

    MissionDataSingle getMainMissionDataSingle();

    MissionDataFlowable getMainAndSpecialMissionData();

    MissionDataFlowable getSpecialMissionData();

    List<MissionData> getSpecialMissionDataBlock();

    List<MissionData> getDailyMissionDataBlock();

    MissionDataFlowable getDailyMissionData();

    /**
     * Takes the type range as two ints; MissionData.isTheme counts types 100 to 9999 as theme
     * types.
     */
    MissionDataFlowable getThemeMissionData(int minType, int maxType);

    Completable insert(MissionData imageData);

    Completable insert(List<MissionData> imageDataList);

    void insertBlock(MissionData imageData);

    void insertBlock(List<MissionData> imageDataList);

    Completable update(MissionData imageData);

    Completable updateList(List<MissionData> imageDataList);

    void updateBlock(MissionData imageData);

    void updateListBlock(List<MissionData> imageDataList);

    /**
     * delete is the one write with no blocking form.
     */
    Completable delete(MissionData imageData);

    MissionDataFlowable getMissionDataByName(String name);

    /**
     * name is the table's primary key, so at most one row can match.
     */
    MissionData getMissionDataByNameBlock(String name);

    MissionData getMainMissionDataByIndexBlock(int index);

    List<MissionData> getFirstMissionDataBlock();

    List<MissionData> getMaxMainMissionDataBlock();

    List<MissionData> getMaxDailyMissionDataBlock();
}
