// Stand-in for Facebook BiddingKit WaterfallEntry: a named price in a waterfall, with the bid behind it if any.
package com.facebook.biddingkit.waterfall;

import com.facebook.biddingkit.gen.Bid;

public interface WaterfallEntry {
    Bid getBid();

    double getCPMCents();

    String getEntryName();
}
