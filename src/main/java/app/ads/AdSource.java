/*
 * Banner source that a BannerManager binds by index; slot holds its load state, which listeners
 * set to 2 after a load and 3 after a failure.
 */
package app.ads;


public abstract class AdSource {

    public BannerManager manager;
    public int index;
    public int slot;
    public int priority = 0;

    public abstract boolean tryShow(boolean visible);

    public abstract void bind(BannerAdConfig config, int sourceIndex, HostActivity activity, BannerManager manager);

    /**
     * Whether the banner is on screen.
     */
    public abstract boolean isShown();

    public abstract void reset();

    public abstract void start();

    public abstract boolean isReady();
}
