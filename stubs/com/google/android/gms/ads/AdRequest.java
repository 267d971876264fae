// Stand-in for Google Mobile Ads (AdMob) AdRequest: what an ad load asks for; this stand-in carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
