/*
 * One interstitial source. loadAd() stores its setup and calls start(), which asks the Ad Manager
 * SDK for an ad. The load callback holds this slot. show() shows only when an ad is loaded, and
 * paid events are turned into revenue log entries through the manager.
 */
package com.doodlemobile.helper;

import android.app.Activity;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import app.ads.AdConfig;
import app.ads.AdController;
import app.ads.HostActivity;
import app.ads.InterstitialAdSlot;
import app.ads.InterstitialFullScreenCallback;
import app.ads.InterstitialLoadCallback;
import app.ads.InterstitialManager;

/**
 * AdMob (Ad Manager) interstitial. state: 1 loading, 2 loaded, 3 load or show failed, 0 idle after a show.
 */
public class InterstitialAdmob extends InterstitialAdSlot implements OnPaidEventListener {
    public AdManagerInterstitialAd interstitialAd;
    public InterstitialFullScreenCallback fullScreenCallback;

    @Override
    public final void loadAd(AdConfig data, int rank, HostActivity activity, InterstitialManager manager) {
        this.config = data;
        this.rank = rank;
        this.activity = activity;
        this.manager = manager;
        // A new callback for each loadAd(), tied to this slot and the manager just stored.
        this.fullScreenCallback = new InterstitialFullScreenCallback(this, manager);
        start();
    }

    @Override
    public final void start() {
        // A load under way or an ad waiting to be shown is kept.
        if (activity == null || state == 1 || isLoaded()) {
            // A null activity means loadAd() has not run yet, so there is nothing to load for.
            return;
        }
        state = 1;
        AdController.log("InterstitialAdmob", rank + " load " + config.getUnitId());
        // The outcome arrives on InterstitialLoadCallback with this slot's rank.
        AdManagerInterstitialAd.load((Activity) activity, config.getUnitId(), new AdManagerAdRequest.Builder().build(),
                new InterstitialLoadCallback(this, manager, rank));
    }

    @Override
    public final boolean isLoaded() {
        // Both conditions are needed: the ad object alone does not mean it can still be shown.
        return interstitialAd != null && state == 2;
    }

    @Override
    public final boolean show() {
        if (!isLoaded()) {
            return false;
        }
        interstitialAd.show((Activity) activity);
        // Returns true once show() is called; whether the show works is reported through the
        // full-screen callback.
        return true;
    }

    @Override
    public final void reset() {
        // The base class resets first, then the ad is dropped, so isLoaded() is false.
        super.reset();
        interstitialAd = null;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        if (manager != null) {
            // Micros become whole currency units: 1,500,000 micros log as 1.5. The division is in
            // float.
            manager.logAdEvent(value.getValueMicros() / 1000000.0F, 1, "", value.getCurrencyCode(), config.getName());
        }
    }
}
