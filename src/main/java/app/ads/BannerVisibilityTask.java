/*
 * Applies a stored show or hide flag to the controller's banner manager when run. Any exception is
 * printed rather than thrown to the thread running it.
 */
package app.ads;

/**
 * Shows or hides the banner on the ad handler's thread.
 */
public final class BannerVisibilityTask implements Runnable {
    public final AdController controller;
    public final boolean show;

    public BannerVisibilityTask(AdController controller, boolean show) {
        this.controller = controller;
        this.show = show;
    }

    @Override
    public final void run() {
        try {
            this.controller.bannerManager.applyVisibility(this.show);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
