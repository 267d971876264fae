/*
 * Handles full-screen events of one AdMob rewarded video slot. A dismissal and a failed show both
 * reset the slot's state to 0 and ask the slot's VideoAdManager to reload from its rank. Only a
 * dismissal clears the ad, and only a failed show tells the user that no video is available.
 */
package app.ads;

import android.util.Log;

import com.doodlemobile.helper.BannerAdmob;
import com.doodlemobile.helper.VideoAdmobSingle;
import com.fenritro.finddiff.R;
import com.fenritro.finddiff.activity.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.util.LogUtil;
import app.ui2.DelayedUiTask;
import app.game.AppUtils;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    public final VideoAdmobSingle video;
    public final HostActivity activity;
    public final int adIndex;

    public RewardedFullScreenCallback(VideoAdmobSingle video, int adIndex, HostActivity activity) {
        this.video = video;
        this.adIndex = adIndex;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("VideoAdmobSingle", "Ad was dismissed.");
        VideoAdmobSingle slot = video;
        slot.rewardedAd = null;
        slot.state = 0;

        LogUtil.log(new StringBuilder(), adIndex, " onRewardedAdClosed ", "VideoAdmobSingle");
        HostActivity hostActivity = activity;
        if (hostActivity != null) {
            // The UI task of kind 0 is posted only when rewardPending is false, which
            // onUserEarnedReward in RewardCallbacks sets once a reward is earned.
            if (!slot.rewardPending) {
                MainActivity activity2 = (MainActivity) hostActivity;
                activity2.runOnUiThread(new DelayedUiTask(activity2, 0));
            }
        }
        VideoAdManager videoAdManager = slot.manager;
        if (videoAdManager != null) {
            videoAdManager.reloadSlots(slot.rank);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AdController.log("VideoAdmobSingle", adIndex + "failed show:" + BannerAdmob.errorCodeToString(error.getCode()));
        VideoAdmobSingle slot = video;
        // State goes back to 0 here, not to 3 as after a failed load, and the loaded ad object is
        // left in place.
        slot.state = 0;
        if (activity != null) {
            AppUtils.showToast(R.string.text_no_video);
        }
        VideoAdManager videoAdManager = slot.manager;
        if (videoAdManager != null) {
            videoAdManager.reloadSlots(slot.rank);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        LogUtil.log(new StringBuilder(), adIndex, " onRewardedAdOpened ", "VideoAdmobSingle");
    }
}
