package signal;

/** Stand-in for an ad SDK's signals callback. */
public interface SignalsCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
