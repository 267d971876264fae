// Stand-in for Google Mobile Ads (AdMob) RewardedAd. No network: a load answers at once on the main thread with an
// ad, and showing it reports, in this order, shown, the impression's value (0.01 USD) to the paid-event listener, the
// reward, then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // Always loads and ignores its arguments; the real load goes over the network and can
        // fail.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(new AdValue(10_000L, "USD"));
            }
            // Grants a fixed 1 "reward" at once; in the real SDK the amount and type come from the
            // ad unit.
            listener.onUserEarnedReward(new RewardItem() {
                @Override
                public int getAmount() {
                    return 1;
                }

                @Override
                public String getType() {
                    return "reward";
                }
            });
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
