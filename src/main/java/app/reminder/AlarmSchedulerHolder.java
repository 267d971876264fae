/*
 * Eager shared scheduler, built on class load with the shared NotificationHelper.
 */
package app.reminder;

public abstract class AlarmSchedulerHolder {

    public static final BeggarAlarmScheduler INSTANCE = new BeggarAlarmScheduler(NotificationHolder.INSTANCE);
}
