/*
 * Wraps one row of the trophy list: the constructor fixes whether the row is a header and which
 * TrophyData it carries, and isHeader reports that flag to HeaderTypedItem.
 */
package com.fenritro.finddiff.bean;

import app.list.HeaderTypedItem;

/**
 * 奖杯列表的分组项，可以是头部或奖杯数据
 */
public class TrophySection extends HeaderTypedItem {
    private boolean isHeader;
    private TrophyData trophyData;
    public String name = "";

    public TrophySection(boolean isHeader, TrophyData trophyData) {
        this.isHeader = isHeader;
        this.trophyData = trophyData;
    }

    public TrophyData getTrophyData() {
        return trophyData;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
