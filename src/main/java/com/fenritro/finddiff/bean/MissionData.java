/*
 * Plain record for one mission. Its name is the primary key of the MissionData table that
 * AppDatabase_Impl creates, and its four lists map to that table's TEXT columns. The record also
 * holds position, type, lock state, progress counters and found, rect, shape and path data. copy
 * builds a new object that takes over every field. updateOldHomeFromNew refreshes only the content
 * fields of an existing record, and the is methods classify the mission by its type code.
 */
package com.fenritro.finddiff.bean;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class MissionData {
    public String name = "";
    public int index = 0;

    /**
     * 普通关卡 0
     * 特殊关卡 1
     * 每日关卡 2
     * 主题关卡 100 - 9999
     */
    public int type = 0;
    public int lock = 0;
    public int order = 0;
    /**
     * maxDiff and heart start at 5, while date has no initializer and so starts at 0 like the
     * other ints.
     */
    public int maxDiff = 5;
    public int score = 0;
    public int completed = 0;
    public int wasComplete = 0;
    public int timeSpent = 0;
    public int heart = 5;
    public int hint = 0;
    public int date;
    public int preIndexWhenComplete = 0;

    public List<Integer> findList = new ArrayList<>();
    public List<Rect> rectList = new ArrayList<>();
    public List<Integer> shapeList = new ArrayList<>();
    public List<String> pathList = new ArrayList<>();
    public String extra1;
    public String extra2;
    public String extra3;

    public MissionData() {
    }

    /**
     * Shallow copy: the four lists are shared, not duplicated, so adding to findList on the copy
     * also changes it on the source.
     */
    public static MissionData copy(MissionData newData) {
        MissionData mData = new MissionData();
        mData.name = newData.name;
        mData.index = newData.index;
        mData.type = newData.type;
        mData.lock = newData.lock;
        mData.order = newData.order;
        mData.maxDiff = newData.maxDiff;
        mData.score = newData.score;
        mData.completed = newData.completed;
        mData.wasComplete = newData.wasComplete;
        mData.timeSpent = newData.timeSpent;
        mData.heart = newData.heart;
        mData.hint = newData.hint;
        mData.date = newData.date;
        mData.preIndexWhenComplete = newData.preIndexWhenComplete;
        mData.findList = newData.findList;
        mData.rectList = newData.rectList;
        mData.shapeList = newData.shapeList;
        mData.pathList = newData.pathList;
        mData.extra1 = newData.extra1;
        mData.extra2 = newData.extra2;
        mData.extra3 = newData.extra3;
        return mData;
    }

    /**
     * Copies only maxDiff, the rect, shape and path lists and the three extras; oldData keeps its
     * name, index, type, score, findList and other progress fields, and the copied lists are
     * shared by reference with newData.
     */
    public static void updateOldHomeFromNew(MissionData oldData, MissionData newData) {
        oldData.maxDiff = newData.maxDiff;
        oldData.rectList = newData.rectList;
        oldData.shapeList = newData.shapeList;
        oldData.pathList = newData.pathList;
        oldData.extra1 = newData.extra1;
        oldData.extra2 = newData.extra2;
        oldData.extra3 = newData.extra3;
    }

    public boolean isSpecial() {
        return type == 1;
    }

    public boolean isDaily() {
        return type == 2;
    }

    public boolean isNormal() {
        return type == 0;
    }

    /**
     * Both bounds are inclusive: type 100 and type 9999 are themes and 10000 is not; a type such
     * as 3 or 50 satisfies none of the four checks.
     */
    public boolean isTheme() {
        return type >= 100 && type <= 9999;
    }

}
