/*
 * Builds a waterfall from per-network slot info. It adds one entry for each usable slot, converts
 * the slot's eCPM to cents, names the entry by its array index, and then prints every resulting
 * entry.
 */
package ads.bidding;

import com.facebook.biddingkit.waterfall.WaterfallEntry;

import java.util.TreeSet;

import app.ads.SlotInfo;
import data.WaterfallListener;

public abstract class WaterfallBuilder {
	public static WaterfallListener buildWaterfall(SlotInfo[] info) {
		WaterfallListener waterfall = new WaterfallListener(17);
		for (int i = 0; i < info.length; ++i) {
			// Skips null slots, type 6 and any eCPM below 0.01; for example, an eCPM of 1.25 at
			// index 2 becomes entry Network2 at 125.0 cents.
			if (info[i] != null && info[i].getType() != 6 && !(info[i].getEcpm() < 0.01f)) {
				waterfall.insert(new BidWaterfallEntry(null, info[i].getEcpm() * 100.0f, "Network" + i));
			}
		}
		for (WaterfallEntry entry: (TreeSet<WaterfallEntry>) waterfall.entries) {
			System.out.println(entry);
		}
		return waterfall;
	}
}
