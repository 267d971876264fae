// Stand-in for Google Mobile Ads (AdMob) RewardedAdLoadCallback: the result of RewardedAd.load. The game overrides the
// raw onAdLoaded(Object) form, so this stand-in is not generic.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(Object rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
