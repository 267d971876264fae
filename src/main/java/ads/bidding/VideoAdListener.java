/*
 * Receives rewarded video callbacks and keeps the shared VideoFacebookBiddingAds object up to
 * date: a load sets adState to 2, an error to 3 and a close to 0. Completion clears rewardPending.
 * Closing then checks that flag to decide whether to post a DelayedUiTask to the host activity,
 * and afterwards asks the manager to reload slots for this rank. Impressions report revenue
 * computed from the ad's config, and every callback logs the ad's rank.
 */
package ads.bidding;

import com.doodlemobile.doodle_bi.AdRevenueReporter;
import com.doodlemobile.helper.bidding.VideoFacebookBiddingAds;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.fenritro.finddiff.activity.MainActivity;

import app.ads.AdController;
import app.ads.AdConfig;
import app.ads.HostActivity;
import app.ads.VideoAdManager;
import app.ui2.DelayedUiTask;
import app.util.LogUtil;

public final class VideoAdListener implements RewardedVideoAdListener {
    public final VideoFacebookBiddingAds ads;

    public VideoAdListener(VideoFacebookBiddingAds ads) {
        this.ads = ads;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        String tag = "VideoFacebookBiddingAds";
        LogUtil.log(new StringBuilder(), this.ads.rank, " onAdClicked", tag);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        String tag = "VideoFacebookBiddingAds";
        LogUtil.log(new StringBuilder(), this.ads.rank, " onAdLoaded", tag);
        this.ads.adState = 2;
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        String tag = "VideoFacebookBiddingAds";
        // This first log line is written even when error is null; the detailed code and message
        // follow only when error is not null.
        LogUtil.log(new StringBuilder(), this.ads.rank, " onError\uff1a", tag);
        this.ads.adState = 3;
        if (error != null) {
            StringBuilder message = new StringBuilder().append(this.ads.rank).append(" onError\uff1a");
            message.append("code=").append(error.getErrorCode()).append("  msg=").append(error.getErrorMessage());
            AdController.log(tag, message.toString());
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        String tag = "VideoFacebookBiddingAds";
        LogUtil.log(new StringBuilder(), this.ads.rank, " onLoggingImpression", tag);
        VideoAdManager manager = this.ads.manager;
        if (manager != null) {
            AdConfig config = this.ads.config;
            if (config != null) {
                // Uses the same per-thousand conversion as the interstitial listener: an ecpm of
                // 4.0 reports 0.004.
                float revenue = config.ecpm / 1000.0F;
                String encryptedCpm = config.encryptedCpm;
                String currency = config.currency;
                String name = config.name;

                // Reporter exceptions are printed and swallowed, so they do not escape into the
                // SDK callback.
                try {
                    AdRevenueReporter reporter = manager.analytics;
                    if (reporter != null) {
                        // Passes true as the first argument, where the interstitial listener
                        // passes false.
                        reporter.reportAdRevenue(true, reporter.adPlacement, 6, revenue, encryptedCpm, currency, true, name, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public final void onRewardedVideoClosed() {
        String tag = "VideoFacebookBiddingAds";
        LogUtil.log(new StringBuilder(), this.ads.rank, " onRewardedVideoClosed", tag);
        // Reset before the UI task and the reload, so both see the closed state.
        this.ads.adState = 0;
        HostActivity host = this.ads.activityRef;
        // The UI task is posted only when the host is set and rewardPending is false. Completion
        // clears that flag.
        if (host != null && !this.ads.rewardPending) {
            // The host must be a MainActivity; any other HostActivity implementation makes this
            // cast throw ClassCastException.
            MainActivity activity = (MainActivity) host;
            // runOnUiThread runs the task at once if the caller is already on the UI thread, and
            // queues it otherwise.
            activity.runOnUiThread(new DelayedUiTask(activity, 0));
        }

        VideoAdManager manager = this.ads.manager;
        if (manager != null) {
            // The reload runs whether or not the UI task was posted.
            manager.reloadSlots(this.ads.rank);
        }

    }

    @Override
    public final void onRewardedVideoCompleted() {
        String tag = "VideoFacebookBiddingAds";
        LogUtil.log(new StringBuilder(), this.ads.rank, " onRewardedVideoCompleted", tag);
        // This must arrive before onRewardedVideoClosed for the close handler to post its UI task;
        // a video closed early leaves the flag unchanged.
        this.ads.rewardPending = false;
    }
}
