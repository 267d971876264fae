package ids;

/**
 * The two device ids IdFetchTask found: primaryId the Android id, secondaryId the advertising id.
 */
public final class IdCache {
    public static String primaryId;
    public static String secondaryId;
}
