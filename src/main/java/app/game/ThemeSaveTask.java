/*
 * On success, writes the theme list as Gson JSON under themeKey and makes it the manager's current
 * list. Unless saveVersion is false, it then stores version. On error it records nothing and sends
 * the failure to ReactiveHelper.
 */
package app.game;

import java.util.ArrayList;

import app.disposable.Cancelable;
import app.rx.CompletableObserver;

/**
 * Saves the theme list once the themes' missions are in the database. Made by ThemeManager with
 * the remote theme version, it also records that version.
 */
public final class ThemeSaveTask implements CompletableObserver {

    public final ThemeManager manager;
    public final ArrayList themes;
    public final int version;
    public final boolean saveVersion;

    public ThemeSaveTask(ThemeManager manager, ArrayList themes, int version, boolean saveVersion) {
        this.manager = manager;
        this.themes = themes;
        this.version = version;
        this.saveVersion = saveVersion;
    }

    public ThemeSaveTask(ThemeManager manager, ArrayList themes, int version) {
        this(manager, themes, version, true);
    }

    @Override
    public void onSubscribe(Cancelable d) {
    }

    @Override
    public void onComplete() {
        // The list is stored before the version, so a version is only recorded once its themes are
        // saved.
        manager.prefs.edit().putString("themeKey", manager.gson.toJson(themes)).apply();
        manager.themes = themes;
        if (saveVersion) {
            // This step is skipped on error, so the stored version stays old and
            // ResponseCallback's version check lets a later reply import the same themes again.
            manager.prefs.edit().putInt("internetThemeVersionKey", version).apply();
        }
    }

    @Override
    public void onError(Throwable e) {
        ReactiveHelper.onError(new errors.OnErrorNotImplementedException(e));
    }
}
