// Stand-in for Facebook Audience Network InterstitialAdListener: adds display and dismissal.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDismissed(Ad ad);

    void onInterstitialDisplayed(Ad ad);
}
