/*
 * Manages broadcast alarms that reach BeggarAlarmReceiver, using the app context, AlarmManager and
 * a private "Beggar" preferences file. The constructor reads MainApplication.appContext, so it
 * must run after that context is set; otherwise getSystemService throws a NullPointerException.
 * cancelAll rebuilds each PendingIntent by request code to remove alarms. syncViewModel is a
 * mutable field and is not set here.
 */
package app.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.fenritro.finddiff.application.MainApplication;
import com.fenritro.finddiff.receiver.BeggarAlarmReceiver;

import app.mission.SyncViewModel;

public final class BeggarAlarmScheduler {

    /**
     * Day offsets in milliseconds (86400000 ms is one day). There are six entries, the same count
     * as request codes 1000 to 1005. The products are computed in int before widening: 13 days
     * gives 1,123,200,000, which fits. An offset of 25 days or more (2,160,000,000) would overflow
     * int before becoming long.
     */
    public static final long[] INTERVALS_MS = new long[]{ 0*86400000, 1*86400000, 2*86400000, 3*86400000, 6*86400000, 13*86400000 };

    public final NotificationHelper notifier;

    public final Context context;

    public final AlarmManager alarmManager;

    public SyncViewModel syncViewModel;

    public final SharedPreferences prefs;

    public BeggarAlarmScheduler(NotificationHelper notifier) {
        this.context = MainApplication.appContext;
        this.notifier = notifier;
        this.alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        this.prefs = this.context.getSharedPreferences("Beggar", Context.MODE_PRIVATE);
    }

    // 取消请求码 1000~1005 的六个闹钟以及请求码 2000 的闹钟
    public final void cancelAll() {
        int i = 0;
        // AlarmManager.cancel matches a PendingIntent by request code and by an Intent equal under
        // filterEquals. Each Intent here therefore has to be built the same way the alarm was set:
        // same receiver class, with no action or data added.
        while (i < 6) {
            Intent intent = new Intent(this.context, BeggarAlarmReceiver.class);
            // Android 12 (API 31) and later require a mutability flag, so FLAG_IMMUTABLE is used
            // there. Older versions use FLAG_UPDATE_CURRENT.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context,
                    1000 + i, intent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            if (pendingIntent != null) {
                this.alarmManager.cancel(pendingIntent);
            }
            i++;
        }
        Intent intent = new Intent(this.context, BeggarAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context,
                2000, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        if (pendingIntent != null) {
            this.alarmManager.cancel(pendingIntent);
        }
    }
}
