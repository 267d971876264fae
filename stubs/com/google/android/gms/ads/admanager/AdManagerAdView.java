// Stand-in for Google Mobile Ads (Ad Manager) AdManagerAdView: a banner. No network: it is a plain grey view of the
// banner's size, and a load answers at once on the main thread with onAdLoaded.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class AdManagerAdView extends View {
    private AdListener adListener;
    private boolean destroyed;

    public AdManagerAdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) {
        // Kept only as the content description here; the real view requests ads for this unit id.
        setContentDescription(adUnitId);
    }

    /**
     * Only the first size counts here; the server may pick any size given.
     */
    public void setAdSizes(AdSize... sizes) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (sizes[0].getWidth() * density));
        setMinimumHeight((int) (sizes[0].getHeight() * density));
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (!destroyed && listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
