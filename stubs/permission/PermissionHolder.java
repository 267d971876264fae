package permission;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the runtime-permission helper library (not served by any registry): it keeps the context it was
 * initialised with and the callbacks waiting for a permission result.
 */
public class PermissionHolder {
    public static Context context;
    public static final ArrayList<PermissionCallback> callbacks = new ArrayList<>();

    public static void init(Context context) {
        PermissionHolder.context = context;
    }
}
