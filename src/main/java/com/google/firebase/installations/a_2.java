package com.google.firebase.installations;

import app.ads.AdController;
import app.ads.BannerManager;

/**
 * Shows or hides the banner on the ad handler's thread (kind 2, the only kind made).
 */
public final class a_2 implements Runnable {
    public final AdController controller;
    public final boolean show;

    public a_2(AdController controller, boolean show, int kind) {
        this.controller = controller;
        this.show = show;
    }

    @Override
    public final void run() {
        try {
            ((BannerManager) this.controller.bannerManager).applyVisibility(this.show);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
