/*
 * Base for navigation argument types. Each type reads and writes Bundle entries under a key,
 * parses a value from a string, and has a name that toString returns. The constants are
 * NavTypeValue instances, one per supported kind.
 */
package app.holder;

import android.os.Bundle;

public abstract class NavType {
    /**
     * The eleven constants each pass a different number from 0 to 10. Six of them also pass false
     * as a second argument, and the other five use the one-argument form.
     */
    public static final NavTypeValue INT_TYPE = new NavTypeValue(5, false);

    public static final NavTypeValue LONG_TYPE = new NavTypeValue(8, false);

    public static final NavTypeValue FLOAT_TYPE = new NavTypeValue(4);

    public static final NavTypeValue BOOL_TYPE = new NavTypeValue(7, false);

    public static final NavTypeValue STRING_TYPE = new NavTypeValue(6);

    public static final NavTypeValue REFERENCE_TYPE = new NavTypeValue(3, false);

    public static final NavTypeValue INT_ARRAY_TYPE = new NavTypeValue(2);

    public static final NavTypeValue BOOL_ARRAY_TYPE = new NavTypeValue(1, false);

    public static final NavTypeValue STRING_ARRAY_TYPE = new NavTypeValue(0);

    public static final NavTypeValue SERIALIZABLE_TYPE = new NavTypeValue(10);

    public static final NavTypeValue PARCELABLE_TYPE = new NavTypeValue(9);

    public final boolean isNullable;

    // Constructor
    public NavType(boolean isNullable) {
        this.isNullable = isNullable;
    }

    // Methods
    public abstract Object get(Bundle bundle, String key);
    public abstract String getName();
    /**
     * Turns the string form of an argument into a value that put can store in a Bundle.
     */
    public abstract Object parseValue(String value);
    public abstract void put(Bundle bundle, String key, Object value);

    @Override
    public final String toString() {
        return this.getName();
    }
}
