/*
 * Relays Google Mobile Ads banner events for one source to its BannerManager, logging each event
 * with the loader index and the source's priority. A load sets the source's slot to 2 and calls
 * onLoadSuccess. A failure sets it to 3 and calls checkLoaded. Close and open events are only
 * logged.
 */
package app.ads;


import com.doodlemobile.helper.BannerAdmob;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.util.LogUtil;

public final class BannerAdListener extends AdListener {
    public final BannerAdmob source;
    public final int index;

    public BannerAdListener(BannerAdmob source, int index, AdManagerAdView adView) {
        super();
        this.source = source;
        this.index = index;
    }

    @Override
    public final void onAdClosed() {
        BannerAdmob outer = this.source;
        LogUtil.log(new StringBuilder("banner").append(this.index).append("  "), outer.priority, " onAdClosed", " BannerAdmob ");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdController.log(" BannerAdmob ", error.getMessage());
        AdSource outer = this.source;
        // The failure state has to be stored before checkLoaded runs, because that method reads
        // each loader's source slot.
        outer.slot = 3;
        String str = "banner" + this.index + "  " + outer.priority + " onAdFailedToLoad code=" + BannerAdmob.errorCodeToString(error.getCode());
        AdController.log(" BannerAdmob ", str);
        outer.manager.checkLoaded();
    }

    @Override
    public final void onAdLoaded() {
        int idx = this.index;
        AdSource outer = this.source;
        LogUtil.log(new StringBuilder("banner").append(idx).append("  "), outer.priority, " onAdLoaded", " BannerAdmob ");
        // The slot is updated before the manager is notified, so any state check that
        // onLoadSuccess triggers already sees this load.
        outer.slot = 2;
        outer.manager.onLoadSuccess(idx);
    }

    @Override
    public final void onAdOpened() {
        BannerAdmob outer = this.source;
        LogUtil.log(new StringBuilder("banner").append(this.index).append("  "), outer.priority, " onAdOpened", " BannerAdmob ");
    }
}
