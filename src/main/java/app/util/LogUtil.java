package app.util;

import app.ads.AdController;

/**
 * Static helpers shared by several parts of the game. The ad members build one log line and write it through
 * AdController.log.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void log(StringBuilder prefix, Object value, String message, String tag) {
        AdController.log(tag, prefix.append(value).append(message).toString());
    }

    /**
     * The ad network of a slot type, as the slot factories number them.
     */
    public static String adTypeName(int type) {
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
                return "Unknown" + type;
        }
    }
}
