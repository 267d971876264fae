/*
 * Owns the rewarded video slots. The constructor reads the host's video configs, then creates and
 * starts loading one slot per supported entry, leaving the others null. showVideo tries the loaded
 * slots in their sort order; when none shows, it asks the main thread to restart the unloaded
 * ones. logAdEvent forwards revenue to the shared reporter.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.doodlemobile.doodle_bi.AdRevenueReporter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 视频广告: one slot per configured rewarded video, created by network type and loaded at once.
 */
public final class VideoAdManager {
    public final HostActivity activity;
    public final AdRevenueReporter analytics;
    public VideoAdSlot[] slots;
    public int count;

    public VideoAdManager(HostActivity activity, AdRevenueReporter reporter) {
        this.activity = activity;
        this.analytics = reporter;
        AdConfig[] configs = activity.getVideoAdConfigs();
        this.count = configs.length;
        this.slots = new VideoAdSlot[this.count];
        // Indexes match the config array, so slots[i] is always built from configs[i], or is null.
        for (int i = 0; i < this.count; i++) {
            Object slot = null;
            // Unity (3) and the other networks have no video slot here, so their index stays null.
            if (configs[i].type == 1) {
                slot = AdController.newInstance("com.doodlemobile.helper.VideoAdmobSingle");
            } else if (configs[i].type == 6 && AdController.version >= 14) {
                slot = AdController.newInstance("com.doodlemobile.helper.bidding.VideoFacebookBiddingAds");
            }
            if (slot != null) {
                this.slots[i] = (VideoAdSlot) slot;
                this.slots[i].loadAd(configs[i], i, this, activity);
            }
        }
    }

    /**
     * Shows the loaded slot with the highest eCPM. When none shows, every slot that is not loaded starts again.
     */
    public final void showVideo() {
        AdController.log("VideoAdsManager", " show video is called! totalCount=" + this.count);
        ArrayList<VideoAdSlot> ordered = new ArrayList<>();
        for (VideoAdSlot slot : this.slots) {
            // A slot whose config is still null is left out of the ordering, so it is never shown.
            if (slot != null && slot.config != null) {
                ordered.add(slot);
            }
        }
        // Collections.sort is stable, so slots that compare as equal keep their array order.
        Collections.sort(ordered);
        for (VideoAdSlot slot : ordered) {
            // isLoaded is checked first, so show runs only on a loaded slot. A show that returns
            // false falls through to the next slot.
            if (slot.isLoaded() && slot.show()) {
                AdController.log("VideoAdsManager", " show video success rank=" + slot.rank);
                return;
            }
        }
        AdController.log("VideoAdsManager", " reload all video ads!");
        // Passing count makes every rank eligible for the restart.
        reloadSlots(this.count);
    }

    /**
     * Restarts, on the main thread, every slot ranked up to rank that holds no loaded ad.
     */
    public final void reloadSlots(int rank) {
        // A new Handler on the main looper is made for each call, so this may be called from any
        // thread; the kind 0 UiTaskRunnable performs the restart there.
        new Handler(Looper.getMainLooper()).post(new UiTaskRunnable(rank, 0, this));
    }

    public final void resume() {
        reloadSlots(this.count);
    }

    public final void logAdEvent(float revenue, int networkType, String encryptedCpm, String currency, String placementId) {
        try {
            // As for interstitials, nothing is reported for network types 2 and 6 or without a reporter.
            if (this.analytics != null && networkType != 2 && networkType != 6) {
                this.analytics.reportAdRevenue(true, this.analytics.adPlacement, networkType, revenue, encryptedCpm, currency, false, placementId, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
