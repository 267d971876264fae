// Stand-in for Google Mobile Ads (Ad Manager) AdManagerAdRequest: what an Ad Manager load asks for.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
