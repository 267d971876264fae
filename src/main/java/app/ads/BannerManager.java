/*
 * Coordinates one banner loader per slot config taken from the host MainActivity. The constructor
 * posts a RefreshTask 200 ms later, and that task builds the RefreshScheduler and the loaders and
 * then starts them. Loader callbacks come back through onLoadSuccess and checkLoaded.
 * applyVisibility offers show to the loaders in index order and hides the rest once one accepts.
 * showBanner records the shown index and arms the scheduler's refresh deadline. destroy stops the
 * scheduler and tears down every loader.
 */
package app.ads;


import android.os.Handler;

import app.ui2.MainActivityObserver;

import com.fenritro.finddiff.activity.MainActivity;

public final class BannerManager {
    /**
     * Per-slot show flag, sized to count; applyVisibility ends by writing the requested value into
     * every entry.
     */
    public boolean[] visible;
    public MainActivityObserver adapter;
    public final HostActivity activity;
    public BannerLoader[] loaders;
    public int count = 0;
    public boolean refreshPending = false;
    public RefreshScheduler refresher;
    /**
     * Index of the loader that last accepted a show, or -1 when none has; each applyVisibility
     * pass resets it to -1 first.
     */
    public int visibleIndex = -1;
    public BannerAdConfig[] slots;

    public BannerManager(HostActivity activity) {
        this.activity = activity;
        try {
            // With a null activity, slots stays null and count stays 0, so nothing is scheduled
            // and every loop over count does nothing.
            if (activity != null) {
                this.slots = ((MainActivity) activity).getBannerAdConfigs();
            }
            if (this.slots != null && this.slots.length > 0) {
                int count = this.slots.length;
                this.count = count;
                this.visible = new boolean[count];
                for (int i = 0; i < this.count; i++) {
                    this.visible[i] = false;
                }
                // Loaders and refresher exist only after this delayed task runs, so onLoadSuccess,
                // applyVisibility and showBanner depend on it having run first.
                new Handler().postDelayed(new RefreshTask(this, 0), 200L);
                // Mode 0 of MessageHandler restarts all loaders when it receives message 1001.
                new Handler(new MessageHandler(this, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts loaders from index 0 up to max, capped at count, and skips null entries; the first
     * exception ends the loop and leaves later loaders unstarted.
     */
    public final void startLoaders(int max) {
        int start = 0;
        while (true) {
            try {
                if (start >= max || start >= this.count) {
                    return;
                }
                BannerLoader loader = this.loaders[start];
                if (loader != null) {
                    loader.start();
                }
                start++;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * Walks the loaders in order and returns at the first one whose checked source is not in
     * failure state 3. For the shown loader of a kind-1 slot with exactly two sources, it checks
     * the source other than lastShown. A shown loader of any other kind is passed over.
     */
    public final void checkLoaded() {
        int i;
        try {
            for (i = 0; i < this.count; i++) {
                BannerLoader loader = this.loaders[i];
                AdSource source = loader.sources[loader.lastShown];
                int state = source.slot;
                if (this.visibleIndex == i) {
                    if (this.slots[i].kind == 1) {
                        AdSource[] sources = this.loaders[i].sources;
                        if (sources.length == 2) {
                            state = sources[1 - this.loaders[i].lastShown].slot;
                        }
                        if (state != 3) {
                            return;
                        }
                    }
                } else if (state != 3) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reapplies visibility using slot idx's flag only when a refresh is pending or nothing is
     * shown; otherwise a fresh load waits for the next refresh.
     */
    public final void onLoadSuccess(int idx) {
        boolean refresh = this.refreshPending;
        int shownIndex = this.visibleIndex;
        boolean visible2 = this.visible[idx];
        StringBuilder sb = new StringBuilder();
        sb.append(" load success ");
        sb.append(refresh);
        sb.append("  ");
        sb.append(shownIndex);
        sb.append("  ");
        sb.append(idx);
        sb.append("  ");
        sb.append(visible2);
        AdController.log(" BannerManager ", sb.toString());
        if (this.refreshPending || this.visibleIndex == -1) {
            applyVisibility(this.visible[idx]);
        }
    }

    /**
     * With false, it hides every loader and disarms the refresh deadline. With true, it offers
     * show to each non-null loader in order; the first to accept becomes visibleIndex and later
     * ones are hidden. For example, with three loaders where loader 0 declines and loader 1
     * accepts, loader 2 is told to hide. The final loop overwrites the flags that showBanner
     * stored with the requested value.
     */
    public final void applyVisibility(boolean visible) {
        this.visibleIndex = -1;
        boolean[] visibility = this.visible;
        int total = this.count;
        int i = 0;
        if (!visible) {
            this.refresher.refreshAfter = -1;
            for (int j = 0; j < total; j++) {
                showBanner(j, false);
            }
        } else {
            boolean foundShown = false;
            for (int j = 0; j < total; j++) {
                BannerLoader[] loaders = this.loaders;
                if (loaders != null && loaders[j] != null) {
                    if (foundShown) {
                        showBanner(j, false);
                    } else if (showBanner(j, true)) {
                        foundShown = true;
                    }
                    visibility[j] = true;
                }
            }
        }
        while (i < total) {
            visibility[i] = visible;
            i++;
        }
    }

    /**
     * Returns whether the loader accepted the show. Out-of-range indices and null loaders give
     * false, and any exception is logged and also gives false.
     */
    public final boolean showBanner(int index, boolean show) {
        AdController.log(" BannerManager ", " show banner called: visible=" + show + " index=" + index);
        if (index < 0 || index >= this.count) {
            return false;
        }
        try {
            this.visible[index] = show;
            BannerLoader[] arr = this.loaders;
            if (arr != null && arr[index] != null) {
                boolean showed = this.loaders[index].tryShow(show);
                // A successful show clears the pending refresh, unpauses the scheduler and sets
                // the next refresh 25 ticks after the current count.
                if (showed && show) {
                    this.refreshPending = false;
                    this.visibleIndex = index;
                    this.slots[index].getClass();
                    RefreshScheduler r = this.refresher;
                    this.slots[index].getClass();
                    r.refreshAfter = r.ticks + 25;
                    r.paused = false;
                }
                // The loader is started again after every attempt, whether the show succeeded,
                // failed or was a hide.
                this.loaders[index].start();
                return showed;
            }
            return false;
        } catch (Exception ex) {
            AdController.log(" BannerManager ", ex.toString());
            return false;
        }
    }

    /**
     * Shuts the scheduler down first so no further ticks run, then hides each loader, resets all
     * its sources and drops it. An exception stops the remaining teardown and is only printed.
     */
    public final void destroy() {
        try {
            RefreshScheduler r = this.refresher;
            r.scheduler.shutdown();
            r.scheduler = null;
            for (int i = 0; i < this.count; i++) {
                BannerLoader l = this.loaders[i];
                if (l != null) {
                    l.tryShow(false);
                    int j = 0;
                    while (true) {
                        AdSource[] sources = l.sources;
                        if (j >= sources.length) {
                            break;
                        }
                        sources[j].reset();
                        j++;
                    }
                    this.loaders[i] = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
