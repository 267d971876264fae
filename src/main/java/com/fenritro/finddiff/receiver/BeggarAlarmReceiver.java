/*
 * Handles an alarm broadcast using the shared scheduler from AlarmSchedulerHolder, and the intent
 * extras choose what happens. If the boolean extra "internet" is true, the scheduler's
 * SyncViewModel syncs the time zone. Otherwise, including when the intent has no extras, the
 * scheduler's notifier shows the notification.
 */
package com.fenritro.finddiff.receiver;

import app.reminder.AlarmSchedulerHolder;
import app.reminder.BeggarAlarmScheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.mission.SyncViewModel;

public class BeggarAlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        BeggarAlarmScheduler beggarAlarmScheduler = AlarmSchedulerHolder.INSTANCE;
        if (intent.getExtras() != null) {
            intent.getExtras().getInt("index", -1);
        }
        if (intent.getExtras() != null) {
            if (intent.getExtras().getBoolean("internet", false)) {
                SyncViewModel refreshingListener = beggarAlarmScheduler.syncViewModel;
                // If no SyncViewModel is set, the internet case does nothing and shows no
                // notification.
                if (refreshingListener != null) {
                    refreshingListener.syncTimeZone();
                    return;
                }
                return;
            }
            beggarAlarmScheduler.notifier.showBeggarNotification();
            return;
        }
        beggarAlarmScheduler.notifier.showBeggarNotification();
    }
}
