/*
 * Receives fetched ids and drives the user existence check. It stores the ids on
 * UserExistenceChecker.instance and starts UserExistenceCheckTask on a new thread only when the
 * stored status is 0. The first call only records the first-open time, and the check starts once
 * at least a day has passed since that time.
 */
package com.doodlemobile.doodle_bi;

import app.ads.AdController;

/**
 * Listener of IdFetchTask: hands the fetched ids to the user check.
 */
public final class ServiceAdapter implements fetch.IdFetchListener, ui.OnKeyBoardHideListener {
    public final int mode;

    public ServiceAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public void onIdsFetched(String primaryId, String secondaryId) {
        recordUserAndCheck(primaryId, secondaryId);
    }

    /**
     * Example: the first open is saved at time T. A call at T plus 23 hours returns without
     * checking. A call at T plus 25 hours starts a thread, and so does each later call while the
     * status stays 0.
     */
    public static void recordUserAndCheck(String appId, String channel) {
        UserExistenceChecker checker = UserExistenceChecker.instance;
        checker.appId = appId;
        checker.channel = channel;

        // 先尝试获取用户状态
        if (checker.userStatus == -1) {
            checker.userStatus = checker.prefs.getInt("BI_CHECK_USER_KEY", 0);
        }

        // 已检查过用户
        if (checker.userStatus != 0) {
            AdController.log("UserExistenceChecker", "User Checked");
            return;
        }

        // 第一次打开时，还未记录时间，先记录当前时间
        if (!checker.prefs.contains("BI_USER_FIRST_TIME_KEY")) {
            checker.prefs.edit()
                    .putLong("BI_USER_FIRST_TIME_KEY", System.currentTimeMillis())
                    .apply();
            AdController.log("UserExistenceChecker", "First Open Do Not Check");
            return;
        }

        // 已过一天才检查
        long firstTime = checker.prefs.getLong(
                "BI_USER_FIRST_TIME_KEY",
                System.currentTimeMillis()
        );

        long now = System.currentTimeMillis();
        if (now - firstTime >= 24 * 60 * 60 * 1000L) {
            new Thread(new UserExistenceCheckTask(checker)).start();
        }
    }

}
