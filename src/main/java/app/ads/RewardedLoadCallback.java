/*
 * Stores the outcome of loading one AdMob rewarded ad into its slot. A success keeps the ad, makes
 * the slot its paid-event listener and sets state 2. A failure drops the ad and sets state 3.
 */
package app.ads;

import com.doodlemobile.helper.BannerAdmob;
import com.doodlemobile.helper.VideoAdmobSingle;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.util.LogUtil;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final VideoAdmobSingle video;
    public final int index;

    public RewardedLoadCallback(VideoAdmobSingle video, int index, HostActivity activity) {
        this.video = video;
        this.index = index;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdController.log("VideoAdmobSingle", error.getMessage());
        VideoAdmobSingle slot = video;
        slot.rewardedAd = null;
        slot.state = 3;
        // The log line carries the numeric error code together with BannerAdmob's text for it; no
        // reload is started from here.
        AdController.log("VideoAdmobSingle", index + " onRewardedAdFailedToLoad :" + error.getCode() + " " + BannerAdmob.errorCodeToString(error.getCode()));
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        VideoAdmobSingle slot = video;
        slot.rewardedAd = rewardedAd;
        rewardedAd.setOnPaidEventListener(slot);
        slot.state = 2;
        LogUtil.log(new StringBuilder(), index, " onRewardedAdLoaded", "VideoAdmobSingle");
    }
}
