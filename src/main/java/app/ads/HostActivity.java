/*
 * Supplies the three arrays of slot configs from which the ad managers build their slots.
 */
package app.ads;

/**
 * The activity the ads live in; it names the ad slots of each kind in the order they are tried.
 */
public interface HostActivity {
    BannerAdConfig[] getBannerAdConfigs();

    AdConfig[] getInterstitialAdConfigs();

    AdConfig[] getVideoAdConfigs();
}
