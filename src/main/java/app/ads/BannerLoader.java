/*
 * Builds and drives the ad sources of one banner slot. create picks the sources by config kind,
 * gives each its array index as its priority and binds it to the slot, and start sets them all
 * loading. tryShow rotates among the loaded sources, so when two are ready, consecutive shows
 * alternate and only the chosen one is left showing.
 */
package app.ads;

/**
 * The loader of one banner slot: its sources (two AdMob banners that take turns, or one Facebook bidding banner), and
 * the index of the source last shown.
 */
public final class BannerLoader {
    public final AdSource[] sources;
    public int lastShown = 0;

    private BannerLoader(AdSource[] sources) {
        this.sources = sources;
    }

    public static BannerLoader create(BannerAdConfig config, int index, HostActivity activity, BannerManager manager) {
        AdSource[] sources;
        if (config.kind == 1) {
            sources = new AdSource[]{(AdSource) AdController.newInstance("com.doodlemobile.helper.BannerAdmob"),
                    (AdSource) AdController.newInstance("com.doodlemobile.helper.BannerAdmob")};
        } else if (config.kind == 8) {
            sources = new AdSource[]{(AdSource) AdController.newInstance("com.doodlemobile.helper.bidding.BannerFacebookBiddingAds")};
        } else {
            // Any other kind throws here, so callers must pass kind 1 or 8.
            throw new RuntimeException("no banner ads type class found: " + config.kind);
        }
        for (int j = 0; j < sources.length; j++) {
            sources[j].priority = j;
            sources[j].bind(config, index, activity, manager);
        }
        return new BannerLoader(sources);
    }

    /**
     * Starts every source; each keeps a load under way or an ad waiting to be shown.
     */
    public final void start() {
        for (AdSource source : this.sources) {
            source.start();
        }
    }

    /**
     * Showing takes the next loaded source after the one last shown and hides the others; with none loaded, true
     * while a banner stays on screen. Hiding hides all and succeeds.
     */
    public final boolean tryShow(boolean show) {
        if (!show) {
            for (AdSource source : this.sources) {
                source.tryShow(false);
            }
            return true;
        }
        for (int k = 1; k <= this.sources.length; k++) {
            // The search starts after lastShown. With two sources and lastShown 0, j is 1 and then
            // 0, so the other source is preferred and the same one is tried last.
            int j = (this.lastShown + k) % this.sources.length;
            if (this.sources[j].isReady() && this.sources[j].tryShow(true)) {
                for (int other = 0; other < this.sources.length; other++) {
                    if (other != j) {
                        this.sources[other].tryShow(false);
                    }
                }
                this.lastShown = j;
                return true;
            }
        }
        // Nothing new was shown, so the result reports whether the last shown source is still on
        // screen; a banner shown earlier still counts as success.
        return this.sources[this.lastShown].isShown();
    }
}
