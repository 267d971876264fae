/*
 * Maps a stored value back to its ordinal: 3 gives 2, and 0 gives -1.
 */
package enums;

/**
 * Ordinal of an ad network kind stored as ordinal + 1 (0 stands for none).
 */
public final class EnumOrdinals {
    public static int ordinal(int value) {
        return value - 1;
    }
}
