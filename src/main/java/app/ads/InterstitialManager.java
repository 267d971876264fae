/*
 * Holds the interstitial slots and decides which one to show. Load and show callbacks report back
 * here. A finished load may satisfy a deferred show, a dismissal restarts slots up to a rank, and
 * a reload is scheduled with a growing delay once every slot has failed. Slots are tried in array
 * order or after an in-place sort, which is why they are also looked up by rank.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;

import androidx.room.KindRunnable;

import com.doodlemobile.doodle_bi.AdRevenueReporter;
import com.fenritro.finddiff.activity.MainActivity;

import java.util.Arrays;

import app.ui2.DelayedUiTask;

/**
 * 插屏广告
 */
public final class InterstitialManager {
    public final HostActivity activity;
    /**
     * 所有插屏广告数量
     */
    public int slotCount;
    /**
     * 是否有序排列
     */
    public boolean ordered;
    /**
     * 失败等待时间(秒)
     */
    public int retryDelay;
    /**
     * 插屏广告
     */
    public InterstitialAdSlot[] slots;

    /**
     * 数据统计
     */
    public final AdRevenueReporter analytics;
    /**
     * 最后显示时间
     */
    public long lastShowTime;

    /**
     * 延迟显示的截止时间
     */
    public long deferredUntil;

    public int loadedCount;

    /**
     * Sets four slots and hands the configs to a KindRunnable of kind 12, posted 300 ms later on
     * the calling thread's looper. ordered comes out false because loadedCount is 0 when it is
     * tested.
     */
    public InterstitialManager(HostActivity activity, AdRevenueReporter reporter) {
        this.retryDelay = 5; // 初始失败等待时间(秒)
        this.ordered = false;
        this.lastShowTime = 0L;
        this.loadedCount = 2;
        this.activity = activity;
        this.analytics = reporter;
        this.slotCount = 0;
        AdConfig[] configs = ((MainActivity) activity).getInterstitialAdConfigs();
        try {
            this.slotCount = 4;
            this.loadedCount = 0;
            for (int i = 0; i < this.slotCount; i++) {
                InterstitialAdSlot[] slots = this.slots;
                if (slots != null && slots[i] != null) {
                    configs[i].getClass();
                }
            }
            this.ordered = this.loadedCount > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (slotCount > 0) {
                new Handler().postDelayed(new KindRunnable(this, configs, 12), 300L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showOnLoaded(int index) {
        // deferredUntil is non-zero only while a show requested with a timeout is waiting for an
        // ad; once the deadline has passed it is cleared without showing anything.
        if (deferredUntil != 0) {
            if (System.currentTimeMillis() > deferredUntil) {
                deferredUntil = 0L;
                AdController.log("InterstitialManager", "show_interstitial_on_loaded timeout" + index);
            } else {
                // index is the rank the slot was loaded with; an unplaced show sorts the array, so
                // the slot is found by its rank, not by its position.
                for (InterstitialAdSlot slot : slots) {
                    if (slot != null && slot.rank == index) {
                        slot.show();
                    }
                }
                deferredUntil = 0L;
                AdController.log("InterstitialManager", "show_interstitial_on_loaded deferred" + index);
            }
        }
    }

    /**
     * Calls start on every slot whose rank is at or below the given rank; showInterstitial passes
     * slotCount here. Both exceptions and errors are printed, not thrown.
     */
    public final void refreshSlots(int rank) {
        try {
            try {
                for (int i = 0; i < slotCount; i++) {
                    InterstitialAdSlot slot = slots[i];
                    if (slot != null && slot.rank <= rank) {
                        slot.start();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Error error) {
            error.printStackTrace();
        }
    }

    public final void onAllLoadFailed() {
        HostActivity activity = this.activity;
        boolean finished = true;
        // Null slots are skipped, so the reload is scheduled once every present slot is in state
        // 3. Both the load-failure callback and the show-failure callback set that state.
        for (int i = 0; i < this.slotCount; i++) {
            InterstitialAdSlot slot = this.slots[i];
            if (slot != null && slot.state != 3) {
                finished = false;
                break;
            }
        }
        if (finished) {
            // The delay doubles on each full failure and is capped at 60 seconds: from 5 it goes
            // 10, 20, 40, then 60. An offline wait of 240 doubles to 480 on the next round and is
            // clipped back to 60.
            int delay = retryDelay * 2;
            retryDelay = delay;
            if (delay > 60) {
                retryDelay = 60;
            }
            MainActivity context = (MainActivity) activity;
            context.getClass();
            boolean connected = false;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null) {
                    connected = connectivityManager.getActiveNetworkInfo().isAvailable();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no available active network the wait becomes 240 seconds, whatever the doubled
            // value was.
            if (!connected) {
                retryDelay = 240;
            }
            AdController.log("InterstitialManager", "all ads load failed, reload all ads in " + retryDelay + " seconds");
            new Handler().postDelayed(new AdTimerRunnable(this, 16), retryDelay * 1000);
        }
    }

    /**
     * Posts DelayedUiTask of kind 1 through runOnUiThread, which runs it at once if the caller is
     * already on the UI thread.
     */
    public final void notifyActivityUi() {
        try {
            HostActivity activity = this.activity;
            if (activity != null) {
                ((MainActivity) activity).runOnUiThread(new DelayedUiTask((MainActivity) activity, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void logAdEvent(float revenue, int networkType, String encryptedCpm, String currency, String placementId) {
        try {
            AdRevenueReporter analytics = this.analytics;
            // Revenue is reported only when a reporter exists and the network type is neither 2
            // nor 6; the other fields pass straight through, with an empty final argument.
            if (analytics != null && networkType != 2 && networkType != 6) {
                analytics.reportAdRevenue(false, analytics.adPlacement, networkType, revenue, encryptedCpm, currency, false, placementId, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showAtPlace(String place) {
        AdController.log("InterstitialManager", "show interstitial with showPlace:" + place);
        // A null or empty place falls back to showInterstitial. Otherwise the first loaded slot in
        // current array order whose config name matches is shown. This path neither checks nor
        // updates lastShowTime.
        if (place == null || place.equals("")) {
            showInterstitial();
            return;
        }
        for (int i = 0; i < this.slotCount; i++) {
            InterstitialAdSlot slot = this.slots[i];
            if (slot != null && slot.supportsPlace(place) && this.slots[i].isLoaded()) {
                this.slots[i].show();
                AdController.log("InterstitialManager", "show interstitial success showPlace:".concat(place));
                return;
            }
        }
        AdController.log("InterstitialManager", "show interstitial failed showPlace:".concat(place));
    }

    public final boolean showInterstitial() {
        long time = System.currentTimeMillis();
        long p = this.lastShowTime;
        // Calls less than 200 ms apart are refused: with lastShowTime 1000 and now 1150 the gap is
        // 150, so false is returned. A lastShowTime of 0, or one later than now, lets the call
        // through.
        if (p < time && time - p < 200L) {
            AdController.logWarning("InterstitialManager", " show interstitial is called! but too short time interval<200");
            return false;
        }
        int count = this.slotCount;
        AdController.log("InterstitialManager", " show interstitial is called! totalCount=" + count);
        if (ordered) {
            for (int i = 0; i < count; i++) {
                InterstitialAdSlot[] slots = this.slots;
                if (slots != null && slots[i] != null && slots[i].config != null && this.slots[i].isLoaded()) {
                    this.slots[i].config.getClass();
                    if (this.slots[i].show()) {
                        AdController.log("InterstitialManager", " show interstitial success index=" + i + "  flag=-1");
                        this.lastShowTime = time;
                        return true;
                    }
                }
            }
        } else {
            // Sorting reorders slots in place by their Comparable order, so array positions no
            // longer match the ranks the slots were loaded with.
            Arrays.sort(this.slots);
            for (int i = 0; i < count; i++) {
                System.out.println("interstitial sort: " + this.slots[i]);
            }
            for (int i = 0; i < count; i++) {
                InterstitialAdSlot[] slots = this.slots;
                if (slots != null && slots[i] != null && this.slots[i].isLoaded()) {
                    if (this.slots[i].show()) {
                        AdController.log("InterstitialManager", " show interstitial success index=" + i);
                        this.lastShowTime = time;
                        return true;
                    }
                }
            }
        }
        // Nothing could be shown, so every slot ranked up to slotCount is restarted and false is
        // returned. AdEventHandler uses that false to start a deferred show.
        AdController.log("InterstitialManager", " reload all interstitial ads!");
        refreshSlots(count);
        return false;
    }
}
