package androidx.activity.result;

/**
 * Joins a text and a value into one string.
 */
public final class c_2 {

    private c_2() {
    }

    /** The text followed by the number, e.g. a(3, "Network") is "Network3". */
    public static String a(int value, String text) {
        return text + value;
    }

    public static String b(String first, String second) {
        return first + second;
    }
}
