/*
 * Holds one static array of thirteen int constants, shared by reference with every user of the
 * field.
 */
package view.attrs;

public abstract class ThemeAttrs {
    public static final int[] themeAttrs = {16843071, 16843072, 2130968707, 2130968708, 2130968709, 2130968711, 2130968712, 2130968713, 2130968807, 2130968808, 2130968810, 2130968811, 2130968813};
}
