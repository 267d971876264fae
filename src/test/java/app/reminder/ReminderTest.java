/*
 * Tests reminder alarms and notifications. Stopping MainActivity schedules BeggarAlarmReceiver
 * alarms through AlarmSchedulerHolder.INSTANCE, which are read back from Robolectric's shadow
 * AlarmManager. No alarm is left when notifications are turned off in the saved UserData. The
 * receiver posts its notification on the channel created by NotificationHelper.
 */
package app.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fenritro.finddiff.activity.MainActivity;
import com.fenritro.finddiff.bean.UserData;
import com.fenritro.finddiff.receiver.BeggarAlarmReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.game.LocalData;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @Before
    public void music() {
        // Robolectric's MediaPlayer shadow needs media info for every data source, so each source
        // is given a length of 60,000 ms and no prepare delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private static void setNotifications(boolean on) {
        // Reads, changes and saves the data back, so the other saved user fields stay as they
        // were.
        UserData userData = LocalData.getUserData();
        userData.isOpenNotification = on;
        LocalData.saveUserData(userData);
    }

    private static void showAndLeave() {
        // setup() runs the activity up to resumed, and pause and stop then walk it back out; the
        // reminders are scheduled on stop.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
    }

    @Test
    public void stoppingSchedulesSixRemindersFromTheNext1900AndNoneWhenNotificationsAreOff() {
        BeggarAlarmScheduler scheduler = AlarmSchedulerHolder.INSTANCE;
        ShadowAlarmManager alarms = shadowOf(scheduler.alarmManager);
        setNotifications(true);
        showAndLeave();
        // Leaving twice must still leave only the six alarms checked below.
        showAndLeave();

        long start = scheduler.prefs.getLong("StartTime", 0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        assertEquals(19, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, calendar.get(Calendar.MINUTE));
        List<Long> days = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            assertEquals(BeggarAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
            // Whole days after the 19:00 start: a trigger three days later gives 3.
            days.add((alarm.getTriggerAtMs() - start) / 86400000L);
        }
        // Sorted because the shadow's order is not relied on.
        Collections.sort(days);
        assertEquals(List.of(0L, 1L, 2L, 3L, 6L, 13L), days);

        setNotifications(false);
        showAndLeave();
        // With notifications off, stopping leaves no alarm at all, including the earlier ones.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void alarmPostsTheReminderOnTheChannelOpeningMainActivity() {
        NotificationHelper helper = NotificationHelper.getInstance();
        // The channel is created first, so the notification has a channel to be posted on.
        helper.createChannel();
        // The receiver gets index 2, and its notification is then looked up by id 100.
        new BeggarAlarmReceiver().onReceive(helper.context, new Intent().putExtra("index", 2));

        NotificationManager manager = (NotificationManager) helper.context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(100);
        assertNotNull(notification);
        assertEquals("FIND_DIFF_CHANNEL", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("FIND_DIFF_CHANNEL"));
        // The auto-cancel flag means a tap removes the notification.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }
}
