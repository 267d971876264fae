package app.sort;

import com.fenritro.finddiff.bean.Theme;

import java.util.Comparator;

/** Kind 1: the challenge list's order, the challenge that ends first on top (end days are yyyyMMdd text). */
public final class SortComparator implements Comparator<Theme> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Theme first, Theme second) {
        return first.getEndTime().compareTo(second.getEndTime());
    }
}
