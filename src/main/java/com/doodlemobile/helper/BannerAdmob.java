/*
 * One banner source. bind() builds the view, places it hidden, and sets the listener. start()
 * loads an ad, and tryShow(true) shows a loaded ad and marks it used. reset() destroys the view;
 * afterwards every method returns false or does nothing until bind() runs again.
 */
package com.doodlemobile.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.activity.MainActivity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.ads.AdController;
import app.ads.AdSource;
import app.ads.BannerAdListener;
import app.ads.BannerManager;
import app.ads.HostActivity;
import app.ads.BannerAdConfig;
import app.ui2.MainActivityObserver;

/**
 * AdMob (Ad Manager) banner source. slot: 1 loading, 2 loaded, 3 load failed, 4 shown.
 */
public class BannerAdmob extends AdSource {
    /**
     * Null before bind() and after reset(); each method checks this first.
     */
    public AdManagerAdView adView;

    @Override
    public final void bind(BannerAdConfig config, int idx, HostActivity activity, BannerManager m) {
        manager = m;
        index = idx;
        AdController.log(" BannerAdmob ", "create banner" + idx + "  " + priority);
        adView = new AdManagerAdView((MainActivity) activity);
        adView.setAdUnitId(config.unitId);
        adView.setAdSizes(AdSize.BANNER);
        // The listener is handed this source and its index, so load results can be reported back.
        adView.setAdListener(new BannerAdListener(this, idx, adView));
        // The manager must be set first, since the adapter is read from it on the next line.
        MainActivityObserver task = manager.adapter;
        // With no adapter the banner goes into a full-screen overlay added to the activity; otherwise the adapter
        // takes the view.
        if (task == null) {
            View adsView = ((LayoutInflater) ((MainActivity) activity).getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.doodleads_admob, null);
            RelativeLayout adLayout = adsView.findViewById(R.id.adContainerBottom);
            adLayout.addView(adView);
            ((MainActivity) activity).addContentView(adsView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            task.addViewToList(adView);
        }
        // The banner stays hidden until tryShow(true) finds a loaded ad.
        adView.setVisibility(View.GONE);
    }

    @Override
    public final void start() {
        // A load under way or an ad waiting to be shown is kept.
        if (adView == null || slot == 1 || slot == 2) {
            return;
        }
        // Only this method and tryShow change slot here, so after a failed load (3) or a shown ad
        // (4), start() begins a fresh load.
        slot = 1;
        adView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    @Override
    public final boolean isReady() {
        // A shown ad (slot 4) does not count as ready, so the same ad is never shown twice.
        return adView != null && slot == 2;
    }

    @Override
    public final boolean isShown() {
        // Only checks visibility, so a banner hidden by tryShow(false) counts as not shown.
        return adView != null && adView.getVisibility() == View.VISIBLE;
    }

    @Override
    public final boolean tryShow(boolean show) {
        if (adView == null) {
            return false;
        }
        if (!show) {
            // Hiding works in any slot state and always reports success.
            adView.setVisibility(View.GONE);
            return true;
        }
        if (slot != 2) {
            return false;
        }
        adView.setVisibility(View.VISIBLE);
        // 4 marks the loaded ad as used; the next start() loads a fresh one.
        slot = 4;
        return true;
    }

    @Override
    public final void reset() {
        if (adView != null) {
            // destroy() releases the ad view's resources. The null makes start(), isReady() and
            // tryShow() do nothing from then on.
            adView.destroy();
            adView = null;
        }
    }

    public static String errorCodeToString(int code) {
        // Codes 0 to 3 get a label. Any other code keeps its number, so 7 gives "Unknown error 7".
        switch (code) {
            case 0:
                return "Internal error";
            case 1:
                return "Invalid request";
            case 2:
                return "Network Error";
            case 3:
                return "No fill";
            default:
                return "Unknown error " + code;
        }
    }
}
