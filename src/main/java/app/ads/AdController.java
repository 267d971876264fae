/*
 * Holds the process-wide ad facade and the reflection helpers the ad managers use. The constructor
 * creates the event handler and the banner, interstitial and video managers for the host; the
 * interstitial and video managers also receive the shared revenue reporter. newInstance and
 * invokeStatic load classes by name and turn any failure into a debug log, so a missing class
 * never throws to the caller.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.doodlemobile.doodle_bi.AdRevenueReporter;

/**
 * The ad facade: one banner, one interstitial and one rewarded video manager for the host activity, and the handler
 * the show requests are posted on. instance is set by the activity that creates it.
 */
public final class AdController {
    public static AdController instance;
    /**
     * The ad helper's version; network classes that need a newer helper are skipped below it.
     */
    public static int version = 16;

    public final AdEventHandler handler;
    public BannerManager bannerManager;
    public InterstitialManager interstitialManager;
    public VideoAdManager videoAdManager;

    /**
     * Must run on the main thread: the handler and the managers bind to the calling thread's looper.
     */
    public AdController(Activity activity, HostActivity host) {
        this.handler = new AdEventHandler(this);
        this.bannerManager = new BannerManager(host);
        this.interstitialManager = new InterstitialManager(host, AdRevenueReporter.instance);
        this.videoAdManager = new VideoAdManager(host, AdRevenueReporter.instance);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logMessage(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * The ad network classes are looked up by name because only some networks are built in; a missing one gives null.
     */
    public static Object newInstance(String className) {
        try {
            // Class.newInstance needs an accessible no-argument constructor. A missing class, an
            // abstract class or a constructor that throws all end in the catch and give null.
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            log("AdController", "no class " + className + ": " + e);
            return null;
        }
    }

    /**
     * Calls a static no-argument method of a network manager class; nothing happens when the class is missing.
     */
    public static void invokeStatic(String className, String method) {
        try {
            // getMethod finds only public methods, and invoke(null) works only for static ones.
            // Any exception, including one thrown by the method itself, is logged and dropped.
            Class.forName(className).getMethod(method).invoke(null);
        } catch (Exception e) {
            log("AdController", "no " + className + "." + method + ": " + e);
        }
    }
}
