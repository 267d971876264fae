/*
 * Eager singleton of NotificationHelper, created when the class first loads.
 */
package app.reminder;

public abstract class NotificationHolder {

    public static final NotificationHelper INSTANCE = new NotificationHelper();
}
