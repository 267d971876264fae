/*
 * Loads and shows one AdMob rewarded ad for a slot. loadAd stores the slot's config, rank, manager
 * and host, then start sends a RewardedAd load whose result goes to a RewardedLoadCallback. The
 * slot counts as loaded only when state is 2 and an ad is stored. show sets rewardPending,
 * attaches a RewardedFullScreenCallback and passes reward events to RewardCallbacks, and
 * onPaidEvent reports revenue to the manager.
 */
package com.doodlemobile.helper;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.AdConfig;
import app.ads.AdController;
import app.ads.HostActivity;
import app.ads.RewardCallbacks;
import app.ads.RewardedFullScreenCallback;
import app.ads.RewardedLoadCallback;
import app.ads.VideoAdManager;
import app.ads.VideoAdSlot;

/**
 * AdMob rewarded video. state: 1 loading, 2 loaded, 3 load failed, 0 idle after a show.
 */
public class VideoAdmobSingle extends VideoAdSlot implements OnPaidEventListener {
    public RewardedAd rewardedAd;
    /**
     * Set on show and cleared when the reward is earned; the dismissal grants the reward only once it is clear.
     */
    public boolean rewardPending;

    @Override
    public final void loadAd(AdConfig config, int rank, VideoAdManager manager, HostActivity activity) {
        this.config = config;
        this.rank = rank;
        this.manager = manager;
        this.activity = activity;
        start();
    }

    @Override
    public final void start() {
        // A load under way or an ad waiting to be shown is kept.
        if (activity == null || state == 1 || isLoaded()) {
            return;
        }
        // Set before the request goes out, so a second start during the load returns at the check
        // above.
        state = 1;
        AdController.log("VideoAdmobSingle", rank + " load " + config.getUnitId());
        RewardedAd.load((Activity) activity, config.getUnitId(), new AdRequest.Builder().build(),
                new RewardedLoadCallback(this, rank, activity));
    }

    @Override
    public final boolean isLoaded() {
        // Both are needed: state 2 without an ad, or an ad left over after reset, is not showable.
        return rewardedAd != null && state == 2;
    }

    @Override
    public final boolean show() {
        if (!isLoaded()) {
            return false;
        }
        rewardPending = true;
        // Attached before show so that the dismissal of this showing reaches the callback.
        rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(this, rank, activity));
        rewardedAd.show((Activity) activity, new RewardCallbacks(this));
        return true;
    }

    @Override
    public final void reset() {
        super.reset();
        // Dropping the ad keeps isLoaded false until a new load stores one.
        rewardedAd = null;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        if (manager != null) {
            // AdMob reports micros, so 1,500,000 micros is logged as 1.5 in the given currency;
            // manager stays null until loadAd runs.
            manager.logAdEvent(value.getValueMicros() / 1000000.0F, 1, "", value.getCurrencyCode(), config.getName());
        }
    }
}
