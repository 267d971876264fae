package compat;

import android.view.accessibility.AccessibilityNodeInfo;

/** Stand-in for AccessibilityNodeInfoCompat's KitKat path: a collection item. */
public final class ItemInfoApi19 {
    private ItemInfoApi19() {
    }

    public static Object obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        // Heading is always false, unlike compat.
        return AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false);
    }
}
