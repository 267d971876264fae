/*
 * Attribute id arrays used for styled attribute lookup. Order matters, because lookups use array
 * positions.
 */
package app.holder;

public abstract class StyleableAttrs {

    public static final int[] ITEM_ATTRS = {0x01010003, 0x7f040000, 0x7f04010f, 0x7f040110, 0x7f04036f};
    public static final int[] BUTTON_ATTRS = {0x7f040294};
    public static final int[] VIEW_ATTRS = {0x7f040193};
}
