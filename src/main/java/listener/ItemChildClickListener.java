package listener;

/** Told which theme banner row was tapped (ThemeDialogFragment's list). */
public interface ItemChildClickListener {
    void onThemeBannerClick(int position);
}
