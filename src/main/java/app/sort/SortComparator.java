/*
 * Sorts themes by id, highest first.
 */
package app.sort;

import com.fenritro.finddiff.bean.Theme;

import java.util.Comparator;

/**
 * Orders the challenge list (kind 1, ThemeDialogFragment): the newest theme, the highest id, first.
 */
public final class SortComparator implements Comparator<Theme> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Theme first, Theme second) {
        // The arguments are swapped to sort descending. For ids 9 and 5, compare(9, 5) is
        // positive, so 9 comes first. Integer.compare also avoids subtraction overflow.
        return Integer.compare(second.getId(), first.getId());
    }
}
