/*
 * Checks the bundled level catalogue home.txt against the asset images. It covers which levels
 * have pictures and whether each has as many rects as maxDiff. For bundled levels it also checks
 * that the overlay PNG is opaque inside every difference rect and clear just outside it.
 */
package app.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;

import com.fenritro.finddiff.bean.MissionData;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeAssetsTest {

    @Test
    public void bundledLevelsHaveAShapeAtEachDifference() throws Exception {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        // The type token supplies the generic List<MissionData> type that Gson needs.
        List<MissionData> missions = new Gson().fromJson(read(assets, "home.txt"), new MissionListTypeToken().getType());
        List<String> pictures = Arrays.asList(assets.list("image"));
        int bundled = 0;
        for (MissionData mission : missions) {
            // the range AppUtils.loadMissionImage reads from assets; the others come through the download path
            boolean inAssets = (mission.isNormal() && mission.index <= 50) || (mission.isSpecial() && mission.index <= 5);
            // The check runs both ways: a level inside the range needs its picture, and a level
            // outside it must have none bundled.
            assertEquals(mission.name, inAssets, pictures.contains(mission.name + ".jpg"));
            assertEquals(mission.name, mission.maxDiff, mission.rectList.size());
            if (!inAssets) {
                continue;
            }
            bundled++;
            Bitmap base = BitmapFactory.decodeStream(assets.open("image/" + mission.name + ".jpg"));
            Bitmap overlay = BitmapFactory.decodeStream(assets.open("image/" + mission.name + "_1.png"));
            assertEquals(base.getWidth(), overlay.getWidth());
            assertEquals(base.getHeight(), overlay.getHeight());
            // Rects are read with left and top inclusive and right and bottom exclusive. For (10,
            // 20, 30, 40), pixels (10, 20) and (29, 39) must be opaque, while (9, 20) and (30, 39)
            // must be clear.
            for (Rect rect : mission.rectList) {
                assertEquals(mission.name, 255, Color.alpha(overlay.getPixel(rect.left, rect.top)));
                assertEquals(mission.name, 255, Color.alpha(overlay.getPixel(rect.right - 1, rect.bottom - 1)));
                assertEquals(mission.name, 0, Color.alpha(overlay.getPixel(rect.left - 1, rect.top)));
                assertEquals(mission.name, 0, Color.alpha(overlay.getPixel(rect.right, rect.bottom - 1)));
            }
            // The overlay's top-left corner must be clear, as it lies outside every difference.
            assertEquals(0, Color.alpha(overlay.getPixel(0, 0)));
        }
        assertTrue(bundled >= 12);
        // The catalogue must hold at least one daily level.
        assertFalse(missions.stream().noneMatch(MissionData::isDaily));
    }

    private static String read(AssetManager assets, String name) throws Exception {
        try (InputStream in = assets.open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the stream in 8 KB chunks until read returns -1 at its end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
