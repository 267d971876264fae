/*
 * Runs one of two ad timer tasks. Kind 15 advances the RefreshScheduler in target; any other kind
 * makes the InterstitialManager in target refresh its slots, passing its slot count.
 */
package app.ads;

/**
 * Ad timer tasks. Kind 15 is the banner refresher's one-second tick; kind 16 reloads every interstitial slot after
 * all of them failed.
 */
public final class AdTimerRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public AdTimerRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 15) {
            RefreshScheduler.tick((RefreshScheduler) this.target);
        } else {
            InterstitialManager manager = (InterstitialManager) this.target;
            manager.refreshSlots(manager.slotCount);
        }
    }
}
