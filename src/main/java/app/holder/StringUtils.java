/*
 * Small static helpers for building text and an int hash, keeping no state of their own.
 */
package app.holder;

/**
 * String building helpers shared by many files.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        // Appends to the caller's builder, so the result also contains whatever the builder
        // already held.
        return builder.append(first).append(second).toString();
    }

    /** The message followed by the value it reports, e.g. "... Received: " + tag. */
    public static String concat(Object value, String message) {
        return message + value;
    }

    /** first + width + second + height, e.g. join(3, "h,", 4, ":") is "h,3:4". */
    public static String join(int width, String first, int height, String second) {
        return first + width + second + height;
    }

    public static StringBuilder builder(int code, String prefix, String suffix) {
        // For example, builder(7, "id=", ";") holds "id=7;", and the builder is returned so more
        // can be appended.
        return new StringBuilder(prefix).append(code).append(suffix);
    }

    public static int mixHash(String text, int seed, int multiplier) {
        // The sum and the product wrap on int overflow, so the result can be negative.
        return (seed + text.hashCode()) * multiplier;
    }

    /** Takes a value only so that it is evaluated; does nothing with it. */
    public static void consume(Object value) {
    }
}
