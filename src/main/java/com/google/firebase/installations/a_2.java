package com.google.firebase.installations;

import app.ads.AdController;
import app.ads.BannerManager;

/**
 * A Runnable posted on the ad controller's handler; kind 2 shows or hides the banner.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final boolean flag;
    public final int kind;

    public a_2(Object target, boolean flag, int kind) {
        this.target = target;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            ((BannerManager) ((AdController) target).bannerManager).applyVisibility(flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
