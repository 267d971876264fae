/*
 * Maps the tag on a data-binding layout's root to that layout's resource id. The map is filled
 * once, when the class first loads, and a tag with no entry gives null. Adding a data-bound layout
 * needs a matching entry here under the same tag form.
 */
package lookup;

import com.fenritro.finddiff.R;

import java.util.HashMap;

/**
 * The data-binding layouts by the tag their root carries ("layout/<name>_0"), for DataBinderMapperImpl.getLayoutId.
 */
public final class InnerLayoutIdLookup {
    /**
     * Keys follow "layout/<name>_0"; the map is public and mutable.
     */
    public static final HashMap<String, Integer> keys = new HashMap<>(29);

    static {
        // Example: a root tagged layout/fragment_load_0 resolves to R.layout.fragment_load, the
        // layout LoadFragment inflates.
        keys.put("layout/activity_main_0", R.layout.activity_main);
        keys.put("layout/dialog_exit_0", R.layout.dialog_exit);
        keys.put("layout/dialog_lose_0", R.layout.dialog_lose);
        keys.put("layout/dialog_rate_0", R.layout.dialog_rate);
        keys.put("layout/dialog_reset_0", R.layout.dialog_reset);
        keys.put("layout/dialog_task_0", R.layout.dialog_task);
        keys.put("layout/dialog_theme_0", R.layout.dialog_theme);
        keys.put("layout/dialog_tips_0", R.layout.dialog_tips);
        keys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
        keys.put("layout/fragment_daily_0", R.layout.fragment_daily);
        keys.put("layout/fragment_home_0", R.layout.fragment_home);
        keys.put("layout/fragment_load_0", R.layout.fragment_load);
        keys.put("layout/fragment_main_0", R.layout.fragment_main);
        keys.put("layout/fragment_play_0", R.layout.fragment_play);
        keys.put("layout/fragment_rank_0", R.layout.fragment_rank);
        keys.put("layout/fragment_setting_debug_0", R.layout.fragment_setting_debug);
        keys.put("layout/fragment_splash_0", R.layout.fragment_splash);
        keys.put("layout/fragment_theme_0", R.layout.fragment_theme);
        keys.put("layout/fragment_trophy_0", R.layout.fragment_trophy);
        keys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
        keys.put("layout/fragment_win_0", R.layout.fragment_win);
        keys.put("layout/item_rank_0", R.layout.item_rank);
        keys.put("layout/item_task_0", R.layout.item_task);
        keys.put("layout/item_task_week_0", R.layout.item_task_week);
        keys.put("layout/item_theme_banner_0", R.layout.item_theme_banner);
        keys.put("layout/item_theme_pic_0", R.layout.item_theme_pic);
        keys.put("layout/item_theme_title_0", R.layout.item_theme_title);
        keys.put("layout/item_trophy_0", R.layout.item_trophy);
        keys.put("layout/item_year_0", R.layout.item_year);
    }
}
