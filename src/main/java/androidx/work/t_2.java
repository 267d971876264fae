package androidx.work;

/**
 * WorkManager's logger under the name its callers use: d() is the logger, f() a tag and b() a
 * debug line.
 */
public final class t_2 {
    private static final t_2 INSTANCE = new t_2();

    public static t_2 d() {
        return INSTANCE;
    }

    public static String f(String tag) {
        return Logger.tagWithPrefix(tag);
    }

    public void b(String tag, String message, Throwable... throwables) {
        Logger.get().debug(tag, message, throwables);
    }
}
