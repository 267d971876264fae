package d5;

/**
 * Receives the ids IdFetchTask found.
 */
public interface c_2 {
    void onIdsFetched(String primaryId, String secondaryId);
}
