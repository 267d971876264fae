/*
 * Carries only the list kind; no click handling is shown.
 */
package callbacks;

/**
 * The section click callback the rank (0), theme (1) and trophy (2) lists are given; a section tap
 * has nothing more to do.
 */
public final class ThemeSectionClickListener {
    /**
     * 0 is rank, 1 is theme and 2 is trophy.
     */
    public final int kind;

    public ThemeSectionClickListener(int kind) {
        this.kind = kind;
    }
}
