package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The notification permission checks MainActivity makes before asking for it.
 */
public final class m0_2 {
    private static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    private m0_2() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) when notifications may be posted. */
    public static int b(Context context) {
        return ContextCompat.checkSelfPermission(context, POST_NOTIFICATIONS);
    }

    public static boolean x(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, POST_NOTIFICATIONS);
    }
}
