/*
 * IdFetchTask calls onIdsFetched with the Android id first and the advertising id second.
 */
package fetch;

/**
 * Receives the ids IdFetchTask found.
 */
public interface IdFetchListener {
    void onIdsFetched(String primaryId, String secondaryId);
}
