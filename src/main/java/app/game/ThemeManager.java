/*
 * Keeps a list of Theme objects as JSON in the "themeData" preferences, cached in the themes field
 * of a lazily created singleton. loadThemes fills the cache from the stored JSON. importThemes
 * merges remote theme JSON into that list by name: matching themes are replaced, and new ones are
 * appended with freshly built missions. When there are new missions, they are inserted on the io
 * scheduler and ThemeSaveTask is handed the merged list and version on the main thread. Otherwise
 * the list and version are saved at once.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenritro.finddiff.application.MainApplication;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.bean.Theme;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class ThemeManager {

    public static final int[] labelCounts;
    public static ThemeManager instance;
    public final Context context;
    public final Gson gson = new Gson();
    public final SharedPreferences prefs;
    public ArrayList themes = new ArrayList<>();

    public ThemeManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("themeData", Context.MODE_PRIVATE);
    }

    /**
     * The instance is built on the first call, so MainApplication.appContext must already be set
     * by then.
     */
    public static ThemeManager getInstance() {
        if (instance == null) {
            Context appContext = MainApplication.appContext;
            instance = new ThemeManager(appContext);
        }
        return instance;
    }

    /**
     * The first theme with the same name gives up its id to the incoming theme, which then takes
     * its slot. For example, with list [A(100), B(101)] and an incoming B(5), B gets id 101 and
     * lands at index 1. If no name matches, the list is left unchanged.
     */
    public static void replaceThemeByName(ArrayList list, Theme theme) {
        int i = 0;
        int id = -1;
        while (true) {
            if (i < list.size()) {
                if (theme.getName().equals(((Theme) list.get(i)).getName())) {
                    id = ((Theme) list.get(i)).getId();
                    break;
                }
                i++;
            } else {
                i = -1;
                break;
            }
        }
        if (i >= 0) {
            theme.setId(id);
            list.set(i, theme);
        }
    }

    /**
     * This scans only the cached list and does not load it first, so it returns null until
     * loadThemes has run or if no id matches.
     */
    public final Theme findThemeById(int id) {
        for (Theme theme : (ArrayList<Theme>) themes) {
            if (theme.getId() == id) {
                return theme;
            }
        }
        return null;
    }

    public final ArrayList loadThemes() {
        // Preferences are read only when the cache is empty; an empty string means nothing has
        // been stored yet.
        if (themes == null || themes.size() == 0) {
            String themeJson = prefs.getString("themeKey", "");
            if (themeJson.length() > 0) {
                themes = gson.fromJson(themeJson, new ThemeListType().getType());
            }
        }
        // This makes the return value non-null even when nothing was stored.
        if (themes == null) {
            themes = new ArrayList();
        }
        gson.toJson(themes);
        return themes;
    }

    public final void importThemes(int version, String themeJson) {
        ArrayList currentThemes = loadThemes();
        ArrayList newMissions = new ArrayList();
        List<Theme> remoteThemes = gson.fromJson(themeJson, new ThemeListType().getType());
        for (Theme theme : remoteThemes) {
            String themeName = theme.getName();
            boolean found = false;
            for (Theme existing : (ArrayList<Theme>) currentThemes) {
                if (themeName.equals(existing.getName())) {
                    replaceThemeByName(currentThemes, theme);
                    found = true;
                    break;
                }
            }
            if (!found) {
                // Ids start at the list size plus 100. With two existing themes, the first new
                // theme gets 102, and the next gets 103 because the list grows by one.
                int newId = currentThemes.size() + 100;
                theme.setId(newId);
                currentThemes.add(theme);
                // With num 4 and three labels, this creates 12 missions named Name_1 to Name_12.
                // Only the first is unlocked (lock 0).
                int missionCount = theme.getNum() * theme.getLabelList().size();
                for (int i = 0; i < missionCount; i++) {
                    MissionData mission = new MissionData();
                    mission.name = theme.getName() + "_" + (i + 1);
                    mission.index = i + 1;
                    mission.lock = i > 0 ? 1 : 0;
                    mission.type = newId;
                    mission.maxDiff = 5;
                    mission.order = i + 1;
                    newMissions.add(mission);
                }
            }
        }
        // With new missions, nothing is written here. The insert runs first, and the merged list
        // and version go to ThemeSaveTask.
        if (newMissions.size() > 0) {
            app.rx.Completable completable = new app.rx.CallableCompletable(new MissionInsertTask(1, newMissions), 0)
                    .subscribeOn(app.scheduler.Schedulers.io);
            app.scheduler.HandlerScheduler mainThread = app.scheduler.MainThreadSchedulers.getMainThread();
            ThemeSaveTask callback = new ThemeSaveTask(this, currentThemes, version);
            try {
                // Subscribing starts the insert, and ThemeSaveTask is then called on the main
                // thread.
                completable.subscribeActual(new app.rx.ObserveOnSubscriber(callback, mainThread));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                // Report the subscription failure, then rethrow it wrapped in an NPE
                app.rx.Exceptions.throwIfFatal(e);
                ReactiveHelper.onError(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                npe.initCause(e);
                throw npe;
            }
        } else {
            // When there are no new missions, the merged list and the version are written in two
            // separate edits, and the cache is updated to the merged list.
            prefs.edit().putString("themeKey", gson.toJson(currentThemes)).apply();
            themes = currentThemes;
            prefs.edit().putInt("internetThemeVersionKey", version).apply();
        }
    }

    static {
        int[] counts = new int[4];
        counts[0] = 3;
        counts[1] = 3;
        counts[2] = 3;
        counts[3] = 5;
        labelCounts = counts;
    }
}
