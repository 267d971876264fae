/*
 * Holds a player's progress, daily task flags, settings and medal reward maps as public fields
 * that callers change directly. canReceive scans the task flags for any reward that is earned but
 * not yet claimed. resetTask starts a new day and restarts the weekly total only on first use or
 * once seven or more days have passed since startIndex.
 */
package com.fenritro.finddiff.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户数据的实体类
 */
public class UserData {
    /**
     * Static and not final, so every UserData shares these limits and canReceive compares against
     * whatever value they hold at call time.
     */
    public static int maxDailyScore = 6 * 1000;//每日积分上限
    public static int maxWeekScore = 50 * 1000;//周积分上限

    public String name = "player";
    public String uid = "";
    public int totalHintNum = 1;//总提示数
    public int totalScore = 0;//总积分
    public int startIndex = 0;//起始日
    public int todayIndex = 0;//今日
    public int findDiffNum = 0;//当日找不同个数
    public int dailyScore = 0;//当日积分
    public int weekScore = 0;//一周积分
    public boolean isFinishMonthImage = false;//当日是否完成一个月中的看图任务
    public boolean isFinishImage = false;//当日是否完成看图
    public boolean isFinishVideo = false;//当日是否完成看视频
    public boolean isReceiveLogin = false;//当日登录奖励是否领取
    public boolean isReceiveDailyScore = false;//当日积分奖励是否领取
    public boolean isReceiveFinishImage = false;//当日看图奖励是否领取
    public boolean isReceiveFinishVideo = false;//当日视频奖励是否领取
    public boolean isReceiveWeekScore = false;//周积分奖励是否领取
    public boolean isOpenSound = true;//设置是否开启音效
    public boolean isOpenMusic = true;//设置是否开启音乐
    public boolean isOpenNotification = true;//设置是否开启推送
    public boolean isOpenVibration = true;//设置是否开启震动
    public Map<String, Boolean> copperReceiveMap = new HashMap<>();//铜牌奖励
    public Map<String, Boolean> silverReceiveMap = new HashMap<>();//银牌奖励
    public Map<String, Boolean> goldReceiveMap = new HashMap<>();//金牌奖励
    public int missionCompletedIndex = 0;//破解关卡
    public boolean canAutoShowTask = false;//能否自动弹出任务奖励领取框

    /**
     * Returns true if at least one of five rewards is pending; for example dailyScore 6000 with
     * isReceiveDailyScore false is enough, while dailyScore 5999 never counts however the flag
     * stands.
     */
    public boolean canReceive() {
        boolean result = false;
        if (!isReceiveLogin) {
            result = true;
        }
        if (dailyScore >= maxDailyScore && !isReceiveDailyScore) {
            result = true;
        }
        if (isFinishImage && !isReceiveFinishImage) {
            result = true;
        }
        if (isFinishVideo && !isReceiveFinishVideo) {
            result = true;
        }
        if (weekScore >= maxWeekScore && !isReceiveWeekScore) {
            result = true;
        }
        return result;
    }

    public void resetTask(int newDay) {
        if (todayIndex == 0) {
            // With todayIndex still 0, as in fresh data, the week starts on newDay whatever
            // startIndex holds.
            startIndex = newDay;
            weekScore = 0;
            isReceiveWeekScore = false;
        } else if (startIndex == 0 || (newDay - startIndex) >= 7) {//满七天后重新计算周积分
            // With startIndex 100, newDay 107 gives 7 and restarts the week at 107, while newDay
            // 106 keeps startIndex 100 and weekScore.
            startIndex = newDay;
            weekScore = 0;
            isReceiveWeekScore = false;
        }
        // Only per-day fields are cleared; totalScore, totalHintNum, the settings and the medal
        // maps carry over, and canAutoShowTask is raised for the new day.
        todayIndex = newDay;
        findDiffNum = 0;
        dailyScore = 0;
        isFinishMonthImage = false;
        isFinishImage = false;
        isFinishVideo = false;
        isReceiveLogin = false;
        isReceiveDailyScore = false;
        isReceiveFinishImage = false;
        isReceiveFinishVideo = false;
        canAutoShowTask = true;
    }
}
