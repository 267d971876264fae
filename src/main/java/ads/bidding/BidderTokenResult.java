/*
 * Holds the bidder token string that the background token task produces and then hands to its
 * listener.
 */
package ads.bidding;

public final class BidderTokenResult {
    public final String token;

    public BidderTokenResult(String token) {
        this.token = token;
    }
}
