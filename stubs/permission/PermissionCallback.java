package permission;

import java.util.Random;

/** Stand-in for the runtime-permission helper's pending request: the request code its result is matched by. */
public class PermissionCallback {
    public final int requestCode = new Random().nextInt(255);
}
