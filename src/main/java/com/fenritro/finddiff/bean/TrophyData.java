/*
 * Bundles a year, a month index and name, and three counts into public fields; the constructor
 * copies its six arguments in order and checks none of them.
 */
package com.fenritro.finddiff.bean;

/**
 * 奖杯数据的实体类
 */
public class TrophyData {
    public int year;
    public int monthIndex;
    public String monthName;
    public int nowNum;
    public int maxNum;
    public int tipNum;

    public TrophyData(int year, int monthIndex, String monthName, int nowNum, int maxNum, int tipNum) {
        this.year = year;
        this.monthIndex = monthIndex;
        this.monthName = monthName;
        this.nowNum = nowNum;
        this.maxNum = maxNum;
        this.tipNum = tipNum;
    }
}
