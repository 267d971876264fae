// Stand-in for Facebook BiddingKit Bid: one bidder's answer in an auction.
package com.facebook.biddingkit.gen;

public interface Bid {
    String getPayload();

    String getPlacementId();

    double getPrice();

    String getEncryptedCpm();

    String getCurrency();
}
