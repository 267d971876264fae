/*
 * Static helpers used across the app. Most are one expression.
 */
package app.util;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.ads.AdController;
import app.game.AppUtils;

/**
 * Small static helpers shared by many files: stroke metrics, Glide resource loads, file names,
 * joined strings and ad log lines.
 */
public final class LogUtil {

    /**
     * Only the static helpers are used, so no instances are made.
     */
    private LogUtil() {
    }

    /**
     * A metric designed as part of ref at the given text size, in pixels: the size in pixels times
     * part / ref. Callers pass ref = 3 x size, so scale(13, 3, 39) is 1 dp.
     */
    public static float scale(float size, float part, float ref) {
        // With size 13, part 6 and ref 39, the result is dpToPxFloat(13) × 6 / 39, which is 2 dp
        // in pixels.
        return AppUtils.dpToPxFloat(size) * part / ref;
    }

    /** A request for the drawable resource resId. */
    public static RequestBuilder<Drawable> load(int resId, RequestManager requestManager) {
        // Boxing to Integer selects Glide's resource id load.
        return requestManager.load(Integer.valueOf(resId));
    }

    /** prefix + index + suffix, e.g. buildFileName(3, "p_", ".zip") is "p_3.zip". */
    public static String buildFileName(int index, String prefix, String suffix) {
        // The index is printed in decimal with no padding, so 12 gives p_12.zip.
        return prefix + index + suffix;
    }

    public static String concat(String first, String separator, String second) {
        // For example, concat("a", ":", "b") is "a:b". A null part is printed as null.
        return first + separator + second;
    }

    /** Logs the builder's text followed by value and message under tag. */
    public static void log(StringBuilder builder, Object value, String message, String tag) {
        // The builder is appended to, so it keeps value and message after the call.
        AdController.log(tag, builder.append(value).append(message).toString());
    }

    /** The ad network of an ad configuration type. */
    public static String adTypeName(int type) {
        // Types 1 to 9 each map to one network name.
        switch (type) {
            case 1:
                return "Admob";
            case 2:
                return "Facebook";
            case 3:
                return "UnityAds";
            case 4:
                return "IronSource";
            case 5:
                return "Vungle";
            case 6:
                return "FacebookBidding";
            case 7:
                return "Applovin";
            case 8:
                return "Amazon";
            case 9:
                return "Max";
            default:
                // Anything else keeps its number in the text, so 12 gives Unknown12.
                return "Unknown" + type;
        }
    }
}
