package app.ads;


/**
 * 插屏广告位
 */
public abstract class InterstitialAdSlot extends AdItem {

    public InterstitialManager manager;

    /**
     * 加载广告
     */
    public abstract void loadAd(AdConfig data, int rank, HostActivity activity, InterstitialManager manager);

    /**
     * State 2 marks the slot loaded. The log line appears only for slots attached to a manager.
     */
    public final void markLoaded() {
        state = 2;
        if (manager != null) {
            AdController.log("InterstitialManager", " onInterstitialAdLoaded " + rank);
        }
    }

    /**
     * A slot serves a named place when its config carries that name.
     */
    public final boolean supportsPlace(String place) {
        return config != null && place.equals(config.name);
    }
}
