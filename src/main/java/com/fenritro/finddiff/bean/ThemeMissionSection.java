/*
 * Entry in a sectioned theme list: each instance is either a header or a mission row, as the
 * isHeader flag it reports to HeaderTypedItem tells. Each carries its themeId and a MissionData.
 */
package com.fenritro.finddiff.bean;

import app.list.HeaderTypedItem;

public class ThemeMissionSection extends HeaderTypedItem {

    public int themeId;
    private boolean isHeader;
    private MissionData missionData;
    /**
     * headerIndex is set only by the four-argument constructor; finishNum and totalNum stay 0
     * until callers assign them.
     */
    public int headerIndex = 0;
    public int finishNum = 0;
    public int totalNum = 0;

    public ThemeMissionSection(int themeId, boolean isHeader, MissionData missionData) {
        this.themeId = themeId;
        this.isHeader = isHeader;
        this.missionData = missionData;
    }

    public ThemeMissionSection(int themeId, boolean isHeader, MissionData missionData, int headerIndex){
        this.themeId = themeId;
        this.isHeader = isHeader;
        this.missionData = missionData;
        this.headerIndex = headerIndex;
    }

    public MissionData getMissionData() {
        return missionData;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
