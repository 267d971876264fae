package app.holder;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Stand-in for Navigation's built-in argument types, one per kind: 0 string[], 1 boolean[],
 * 2 int[], 3 reference, 4 float, 5 integer, 6 string, 7 boolean, 8 long, 9 parcelable,
 * 10 serializable.
 */
public final class NavTypeValue extends NavType {
    private static final String[] NAMES = {"string[]", "boolean[]", "integer[]", "reference", "float",
            "integer", "string", "boolean", "long", "parcelable", "serializable"};

    public final int kind;

    public NavTypeValue(int kind) {
        this(kind, true);
    }

    public NavTypeValue(int kind, boolean isNullable) {
        super(isNullable);
        this.kind = kind;
    }

    @Override
    public Object get(Bundle bundle, String key) {
        return bundle.get(key);
    }

    @Override
    public String getName() {
        // For kinds 9 and 10 this stub gives a fixed name, whereas Navigation names those types
        // after their class.
        return NAMES[kind];
    }

    @Override
    public Object parseValue(String value) {
        switch (kind) {
            case 3:
            case 5:
                return value.startsWith("0x") ? Integer.parseInt(value.substring(2), 16) : Integer.parseInt(value);
            case 4:
                return Float.parseFloat(value);
            case 6:
                return value;
            case 7:
                // Any text other than "true" gives false here, whereas Navigation's boolean type
                // throws IllegalArgumentException.
                return Boolean.parseBoolean(value);
            case 8:
                // A "0x" prefix is not read as hex in this stub, whereas Navigation's long type
                // parses it in base 16.
                return Long.parseLong(value.endsWith("L") ? value.substring(0, value.length() - 1) : value);
            default:
                throw new UnsupportedOperationException(getName() + " arguments cannot be parsed from a string");
        }
    }

    @Override
    public void put(Bundle bundle, String key, Object value) {
        switch (kind) {
            case 0:
                bundle.putStringArray(key, (String[]) value);
                break;
            case 1:
                bundle.putBooleanArray(key, (boolean[]) value);
                break;
            case 2:
                bundle.putIntArray(key, (int[]) value);
                break;
            case 3:
            case 5:
                bundle.putInt(key, (Integer) value);
                break;
            case 4:
                bundle.putFloat(key, (Float) value);
                break;
            case 6:
                bundle.putString(key, (String) value);
                break;
            case 7:
                bundle.putBoolean(key, (Boolean) value);
                break;
            case 8:
                bundle.putLong(key, (Long) value);
                break;
            case 9:
                bundle.putParcelable(key, (Parcelable) value);
                break;
            default:
                bundle.putSerializable(key, (Serializable) value);
                break;
        }
    }
}
