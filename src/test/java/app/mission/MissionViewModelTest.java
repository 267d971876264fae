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
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until MainApplication compiles
public class MissionViewModelTest {

    @Test
    public void firstRunImportsHomeIntoTheDatabase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainApplication.appContext = app;
        LocalData.init();
        AppDatabase.create(app);
        MissionData[] home = new Gson().fromJson(new InputStreamReader(app.getAssets().open("home.txt"), "utf-8"), MissionData[].class);
        int normal = 0;
        for (MissionData m : home) {
            normal += m.isNormal() ? 1 : 0;
        }

        MissionViewModel viewModel = new MissionViewModel(app);
        viewModel.initDatabase();
        for (int i = 0; i < 500 && !LocalData.prefs.getBoolean("isInitDataBase", false); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(LocalData.prefs.getBoolean("isInitDataBase", false));
        assertEquals(4, LocalData.prefs.getInt("homeVersion", 0));
        for (int i = 0; i < 500 && viewModel.mainMissions.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<MissionData> main = (List<MissionData>) viewModel.mainMissions.getValue();
        assertEquals(normal, main.size());
        assertEquals(1, main.get(0).index);
        assertEquals(home[0].rectList, main.get(0).rectList);
    }
}
