package recreate;

import java.lang.reflect.Method;

/** Stand-in for core's ActivityRecreator: the framework's performStopActivity methods, where found. */
public final class ActivityRecreator {
    public static Method performStopActivity3Params;
    public static Method performStopActivity2Params;

    private ActivityRecreator() {
    }
}
