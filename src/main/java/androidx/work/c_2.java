package androidx.work;

import app.ads.AdController;
import app.ads.AdSource;
import app.ads.BannerManager;
import app.ads.HostActivity;
import app.ads.BannerAdConfig;

/**
 * The loader of one banner slot: its sources (two AdMob banners that take turns, or one Facebook bidding banner) in
 * b, and the source last shown in a.
 */
public final class c_2 {
    public final AdSource[] b;
    public int a = 0;

    private c_2(AdSource[] sources) {
        this.b = sources;
    }

    public static c_2 b(BannerAdConfig config, int index, HostActivity activity, BannerManager manager) {
        AdSource[] sources;
        if (config.kind == 1) {
            sources = new AdSource[]{(AdSource) AdController.newInstance("com.doodlemobile.helper.BannerAdmob"),
                    (AdSource) AdController.newInstance("com.doodlemobile.helper.BannerAdmob")};
        } else if (config.kind == 8) {
            sources = new AdSource[]{(AdSource) AdController.newInstance("com.doodlemobile.helper.bidding.BannerFacebookBiddingAds")};
        } else {
            throw new RuntimeException("no banner ads type class found: " + config.kind);
        }
        for (int j = 0; j < sources.length; j++) {
            sources[j].priority = j;
            sources[j].bind(config, index, activity, manager);
        }
        return new c_2(sources);
    }

    /**
     * Starts every source; each keeps a load under way or an ad waiting to be shown.
     */
    public final void g() {
        for (AdSource source : this.b) {
            source.start();
        }
    }

    /**
     * Showing takes the next loaded source after the one last shown and hides the others; with none loaded, true
     * while a banner stays on screen. Hiding hides all and succeeds.
     */
    public final boolean i(boolean show) {
        if (!show) {
            for (AdSource source : this.b) {
                source.tryShow(false);
            }
            return true;
        }
        for (int k = 1; k <= this.b.length; k++) {
            int j = (this.a + k) % this.b.length;
            if (this.b[j].isReady() && this.b[j].tryShow(true)) {
                for (int other = 0; other < this.b.length; other++) {
                    if (other != j) {
                        this.b[other].tryShow(false);
                    }
                }
                this.a = j;
                return true;
            }
        }
        return this.b[this.a].isShown();
    }
}
