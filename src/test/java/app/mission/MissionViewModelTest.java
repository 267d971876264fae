/*
 * Tests how MissionViewModel imports the bundled home.txt catalogue into the Room database, both
 * on a first run and on an upgrade from catalogue version 3 to 4. setUp points MainApplication and
 * LocalData at the Robolectric application and creates the database. It also parses home.txt for
 * the expected values. await drives the main looper while the background work finishes.
 */
package app.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.game.LocalData;

import com.fenritro.finddiff.application.MainApplication;
import com.fenritro.finddiff.bean.AppDatabase;
import com.fenritro.finddiff.bean.MissionData;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MissionViewModelTest {

    Application app;
    MissionData[] home;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MainApplication.appContext = app;
        LocalData.init();
        AppDatabase.create(app);
        home = new Gson().fromJson(new InputStreamReader(app.getAssets().open("home.txt"), "utf-8"), MissionData[].class);
    }

    /**
     * Runs up to 500 rounds of idling the main looper and sleeping 10 ms, then asserts, so a
     * condition still false after about 5 s fails.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void firstRunImportsHomeIntoTheDatabase() throws Exception {
        // Only normal missions are expected in mainMissions.
        int normal = 0;
        for (MissionData m : home) {
            normal += m.isNormal() ? 1 : 0;
        }

        MissionViewModel viewModel = new MissionViewModel(app);
        viewModel.initDatabase();
        // isInitDataBase turning true marks the import as stored before the version is checked.
        await(() -> LocalData.prefs.getBoolean("isInitDataBase", false));
        assertEquals(4, LocalData.prefs.getInt("homeVersion", 0));
        await(() -> viewModel.mainMissions.getValue() != null);
        List<MissionData> main = (List<MissionData>) viewModel.mainMissions.getValue();
        assertEquals(normal, main.size());
        assertEquals(1, main.get(0).index);
        assertEquals(home[0].rectList, main.get(0).rectList);
    }

    @Test
    public void olderCatalogueTakesTheNewLayoutButKeepsProgress() throws Exception {
        // A Gson round trip gives a separate copy, so clearing its rects leaves home[0] intact.
        MissionData old = new Gson().fromJson(new Gson().toJson(home[0]), MissionData.class);
        old.rectList = new ArrayList<>();
        old.completed = 1;
        // Inserted off the main thread; get() waits until the row is written.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance().missionDataDAO().insertBlock(old)).get();
        // Version 3 is below the bundled 4, so the stored catalogue counts as older.
        LocalData.prefs.edit().putInt("homeVersion", 3).apply();

        MissionViewModel viewModel = new MissionViewModel(app);
        // Hands the stored row straight to the consumer, as a load from the database would.
        new MissionLoadConsumer(viewModel, 1).accept(Collections.singletonList(old));
        await(() -> LocalData.prefs.getInt("homeVersion", 0) == 4);
        MissionData updated = Executors.newSingleThreadExecutor()
                .submit(() -> AppDatabase.getInstance().missionDataDAO().getMissionDataByNameBlock(old.name)).get();
        // The rects come from the new catalogue, while completed keeps its saved value of 1.
        assertEquals(home[0].rectList, updated.rectList);
        assertEquals(1, updated.completed);
    }
}
