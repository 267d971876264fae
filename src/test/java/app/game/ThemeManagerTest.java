/*
 * Checks that ThemeManager.importThemes, given version 3 and a one-theme JSON list, stores that
 * version and the theme list in prefs, gives the new theme id 100 and adds its missions to the
 * database.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenritro.finddiff.application.MainApplication;
import com.fenritro.finddiff.bean.AppDatabase;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.bean.Theme;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {

    @Test
    public void newRemoteThemeGetsItsMissionsBeforeItIsSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainApplication.appContext = app;
        AppDatabase.create(app);
        ThemeManager manager = new ThemeManager(app);

        manager.importThemes(3, "[{\"name\":\"sea\",\"num\":2,\"labelList\":[\"a\",\"b\"]}]");
        // Up to 500 rounds of running the main looper and sleeping 10 ms, because the import
        // finishes on other threads; the stored version is what the loop waits for.
        for (int i = 0; i < 500 && manager.prefs.getInt("internetThemeVersionKey", 0) != 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(3, manager.prefs.getInt("internetThemeVersionKey", 0));
        assertEquals(100, ((Theme) manager.loadThemes().get(0)).getId());
        assertTrue(manager.prefs.getString("themeKey", "").contains("\"sea\""));
        // The blocking DAO call runs on its own executor thread rather than the test's main
        // thread, and get() waits for it.
        MissionData fourth = Executors.newSingleThreadExecutor()
                .submit(() -> AppDatabase.getInstance().missionDataDAO().getMissionDataByNameBlock("sea_4")).get();
        // sea_4 carries the theme id 100 as its type and a lock of 1.
        assertEquals(100, fourth.type);
        assertEquals(1, fourth.lock);
    }
}
