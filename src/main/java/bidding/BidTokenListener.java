/*
 * A callback that receives the bidder token.
 */
package bidding;

/**
 * Told the bidder token once it is fetched; an empty token means none.
 */
public interface BidTokenListener {
    void onBidTokenReady(String token);
}
