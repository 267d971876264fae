package compat;

import android.view.accessibility.AccessibilityNodeInfo;

/** Stand-in for AccessibilityNodeInfoCompat's Lollipop path: a collection item with its heading flag. */
public final class ItemInfoApi21 {
    private ItemInfoApi21() {
    }

    public static Object obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading) {
        return AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, false);
    }
}
