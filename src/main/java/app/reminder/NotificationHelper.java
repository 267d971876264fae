/*
 * Creates the app's notification channel and posts one notification that opens MainActivity. Both
 * methods use the app context captured in the constructor, so MainApplication.appContext must be
 * set before the first instance exists. createChannel should run before showBeggarNotification. On
 * Android 8 and later, a notification posted to a channel that does not exist is not shown.
 */
package app.reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.activity.MainActivity;
import com.fenritro.finddiff.application.MainApplication;

public final class NotificationHelper {

    /**
     * Returns the eager instance held by NotificationHolder rather than building a new one.
     */
    public static NotificationHelper getInstance() {
        return NotificationHolder.INSTANCE;
    }

    public final Context context;

    public final NotificationManager notificationManager;

    public final NotificationManagerCompat compat;

    public NotificationHelper() {
        this.context = MainApplication.appContext;
        this.notificationManager = (NotificationManager)
                this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.compat = NotificationManagerCompat.from(this.context);
    }

    public final void createChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // No channels on pre-Oreo
            return;
        }
        // Returns early if the channel already exists. Because of that, changing the name,
        // description or importance below has no effect on devices where the channel was already
        // created.
        if (this.notificationManager.getNotificationChannel("FIND_DIFF_CHANNEL") != null) {
            return;
        }
        Context context = this.context;
        // channelDescription holds the channel name first and is then reused for the real
        // description.
        String channelDescription = context.getString(R.string.channel_name);
        NotificationChannel channel = new NotificationChannel(
                "FIND_DIFF_CHANNEL",
                channelDescription,
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channelDescription = context.getString(R.string.channel_description);
        channel.setDescription(channelDescription);
        // Importance starts at DEFAULT in the constructor and is raised to HIGH before creation.
        // Users can change it afterwards, and the app cannot raise it again.
        channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);

        this.notificationManager.createNotificationChannel(channel);
    }


    public final void showBeggarNotification() {
        Context context = this.context;

        Intent activityIntent = new Intent(context, MainActivity.class);
        // SINGLE_TOP reuses a MainActivity already at the top of the stack, which then receives
        // the intent through onNewIntent instead of a new activity being created.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 100 with this same Intent yields the same PendingIntent each time the
        // notification is posted.
        PendingIntent contentIntent = PendingIntent.getActivity(
                context,
                100,
                activityIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT
        );
        // The channel id must match the one created in createChannel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context,
                "FIND_DIFF_CHANNEL"
        );
        builder.setContentTitle(context.getString(R.string.beggar_title));
        builder.setContentText(context.getString(R.string.beggar_content));
        builder.setContentIntent(contentIntent);

        // 点击后自动取消
        builder.setAutoCancel(true);

        // 小图标
        builder.setSmallIcon(R.mipmap.icon_push);

        // 大图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The large icon is decoded from a different resource depending on the API level, and
            // it is decoded again on each call.
            builder.setLargeIcon(BitmapFactory.decodeResource(
                    MainApplication.appContext.getResources(),
                    R.drawable.ic_launcher));
        } else {
            builder.setLargeIcon(BitmapFactory.decodeResource(MainApplication.appContext.getResources(), R.mipmap.ic_launcher));
        }

        // 需要 side channel 时经由其投递，否则直接 notify
        Notification built = builder.build();
        // Notification id 100 is fixed, so posting again replaces the earlier notification instead
        // of adding a second one. On Android 13 and later it appears only if the notification
        // permission has been granted.
        this.compat.notify(100, built);
    }

}
