/*
 * Static ids, null until an IdFetchTask run writes them.
 */
package ids;

/**
 * The two device ids IdFetchTask found.
 */
public final class IdCache {
    public static String androidId;
    public static String advertisingId;
}
