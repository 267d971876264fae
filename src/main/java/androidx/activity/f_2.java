package androidx.activity;

import app.ads.InterstitialManager;
import app.ads.RefreshScheduler;

/**
 * A Runnable of the ad managers; the kind selects what it does to its target.
 */
public final class f_2 implements Runnable {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 15) {
            // The banner refresh clock, once a second.
            RefreshScheduler.tick((RefreshScheduler) target);
        } else {
            // 16: after every interstitial failed to load, reload them all.
            InterstitialManager manager = (InterstitialManager) target;
            manager.refreshSlots(manager.slotCount);
        }
    }
}
