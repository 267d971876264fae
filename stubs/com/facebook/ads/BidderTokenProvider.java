// Stand-in for Facebook Audience Network BidderTokenProvider: the bidder token is made on the device, here a random id.
package com.facebook.ads;

import android.content.Context;

import java.util.UUID;

public final class BidderTokenProvider {
    private BidderTokenProvider() {
    }

    public static String getBidderToken(Context context) {
        return UUID.randomUUID().toString();
    }
}
