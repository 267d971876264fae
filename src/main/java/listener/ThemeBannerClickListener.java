/*
 * Called with the position of the tapped theme banner row.
 */
package listener;

/** Told which theme banner row was tapped (ThemeDialogFragment's list). */
public interface ThemeBannerClickListener {
    void onThemeBannerClick(int position);
}
