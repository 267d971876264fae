// Stand-in for Google Mobile Ads (Ad Manager) AdManagerInterstitialAdLoadCallback: the result of an interstitial load.
// The game overrides the raw onAdLoaded(Object) form, so this stand-in is not generic.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAdLoadCallback {
    public void onAdLoaded(Object interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
