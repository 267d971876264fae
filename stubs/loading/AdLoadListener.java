package loading;

/** Stand-in for a preload callback told when an ad has loaded. */
public interface AdLoadListener {
    void onAdLoaded();
}
