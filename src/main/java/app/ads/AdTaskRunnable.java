/*
 * Runs one ad request when posted: kind 0 asks the AdController's video manager to show a video,
 * and any other kind shows an interstitial.
 */
package app.ads;


/**
 * 广告任务 Runnable
 */
public final class AdTaskRunnable implements Runnable {

    public final AdController owner;
    public final int kind;

    public AdTaskRunnable(AdController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: { // show_video
                AdController parent = owner;
                // An exception from the show is printed and dropped rather than thrown to the
                // looper that ran this task.
                try {
                    parent.videoAdManager.showVideo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: { // show_interstitial
                AdController parent = owner;
                try {
                    parent.interstitialManager.showInterstitial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
