/*
 * Keeps a tick counter for banner refresh and schedules an AdTimerRunnable every second on a
 * five-thread scheduled pool from construction. tick advances the counter unless paused. Once the
 * refreshAfter deadline is reached, it marks a refresh pending and posts a mode-1 RefreshTask to
 * the UI thread.
 */
package app.ads;


import android.app.Activity;

import com.fenritro.finddiff.activity.MainActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class RefreshScheduler {
    public final BannerManager manager;
    public volatile boolean paused = false;
    public int ticks = 0;
    /**
     * Tick count at which to refresh; zero or negative means disarmed, and showBanner sets it to
     * ticks + 25.
     */
    public int refreshAfter;
    public ScheduledExecutorService scheduler;

    public RefreshScheduler(BannerManager manager) {
        this.manager = manager;
        this.paused = false;
        ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(5);
        this.scheduler = scheduler;
        scheduler.scheduleAtFixedRate(new AdTimerRunnable(this, 15), 0, 1, TimeUnit.SECONDS);
    }

    public static void tick(RefreshScheduler r) {
        if (r.paused) {
            return;
        }
        int ticks = r.ticks + 1;
        r.ticks = ticks;
        int limit = r.refreshAfter;
        // The deadline is disarmed before posting, so later ticks cannot post a second refresh
        // until showBanner arms it again.
        if (limit > 0 && limit <= ticks) {
            BannerManager bannerManager = r.manager;
            AdController.log(" BannerManager ", "time to refresh! " + bannerManager.visibleIndex);
            bannerManager.refresher.refreshAfter = -1;
            bannerManager.refreshPending = true;
            Activity activity = (MainActivity) bannerManager.activity;
            activity.getClass();
            activity.runOnUiThread(new RefreshTask(bannerManager, 1));
        }
    }
}
