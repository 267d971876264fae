/*
 * Runs one of two jobs for a BannerManager. Mode 0 is the delayed setup: it creates the
 * RefreshScheduler, builds one BannerLoader per slot config and starts them all. Any other mode is
 * a refresh: it looks for any loader with a ready source and, when it finds one, reapplies the
 * current visibility.
 */
package app.ads;

public final class RefreshTask implements Runnable {
    public final int mode;
    public final BannerManager manager;

    public RefreshTask(BannerManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BannerManager manager = this.manager;
                int count = manager.count;
                try {
                    // Exceptions and Errors during setup are printed and swallowed; a throw part
                    // way leaves later loaders null and none started.
                    try {
                        manager.visibleIndex = -1;
                        manager.refresher = new RefreshScheduler(manager);
                        manager.loaders = new BannerLoader[count];
                        for (int i = 0; i < count; i++) {
                            manager.loaders[i] = BannerLoader.create(manager.slots[i], i, manager.activity, manager);
                        }
                        manager.startLoaders(count);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Error e2) {
                    e2.printStackTrace();
                }
                return;
            default:
                int index = 0;
                while (true) {
                    BannerManager manager2 = this.manager;
                    int count2 = manager2.count;
                    // When no loader has a ready source, the refresh does nothing and
                    // refreshPending stays true, so the next onLoadSuccess applies visibility.
                    if (index >= count2) {
                        return;
                    }
                    boolean found = false;
                    if (index >= 0 && index <= count2) {
                        try {
                            BannerLoader[] loaders = manager2.loaders;
                            if (loaders != null) {
                                BannerLoader loader = loaders[index];
                                if (loader != null) {
                                    int j = 0;
                                    while (true) {
                                        AdSource[] sources = loader.sources;
                                        if (j >= sources.length) {
                                            break;
                                        } else if (sources[j].isReady()) {
                                            found = true;
                                            break;
                                        } else {
                                            j++;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (found) {
                            BannerManager current = this.manager;
                            int shown = current.visibleIndex;
                            // Reuses the flag of the shown slot, or of slot 0 when none is shown.
                            // For example, with visibleIndex 2 and visible[2] true, every loader
                            // is offered show again in order and the first that accepts wins.
                            current.applyVisibility(shown == -1 ? current.visible[0] : current.visible[shown]);
                            return;
                        }
                    }
                    index++;
                }
        }
    }
}
