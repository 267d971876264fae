/*
 * Tests DoodleBI against LocalServer, which records sessions, ad records and event batches. Each
 * test starts from the state a fresh process would have. setUp clears the BI singletons but keeps
 * the bi_sp prefs, so a test can restart the BI and see what was left pending. Uploads run off the
 * test thread, so await polls in real time.
 */
package com.doodlemobile.doodle_bi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.doodlemobile.doodle_bi.db.BiDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the test starts DoodleBI itself, as MainApplication does
public class DoodleBITest {
    private Application app;
    private SharedPreferences prefs;
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // bi_sp holds the BI's keys; the tests seed and read them directly.
        prefs = app.getSharedPreferences("bi_sp", Context.MODE_PRIVATE);
        server = LocalServer.start(app);
        newProcess();
    }

    /** The BI singletons live as long as the process; the prefs outlive it. */
    private static void newProcess() throws Exception {
        // instance is reached by reflection and made accessible, while the other singletons are
        // cleared as plain static fields.
        Field instance = DoodleBI.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SessionManager.instance = null;
        AdRevenueReporter.instance = null;
        UserExistenceChecker.instance = null;
        RequestBuilder.sharedInstance = null;
        BiDatabase.instance = null;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 sleeps of 20 ms, about 10 s, before the assert fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean serverHasSession(String id) {
        for (JsonObject session : server.sessions) {
            if (session.getAsJsonObject("session").get("session_id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private JsonArray lastAdList() {
        // Returns the ad_list of the newest ad request.
        return server.adRequests.get(server.adRequests.size() - 1).getAsJsonArray("ad_list");
    }

    @Test
    public void sessionIsConfirmedAndUserCheckStoredADayAfterFirstOpen() throws Exception {
        // First open is stamped 25 h back, 90,000,000 ms, which is past a full day.
        prefs.edit().putLong("BI_USER_FIRST_TIME_KEY", System.currentTimeMillis() - 25 * 3600 * 1000L).apply();
        DoodleBI.onCreate(app, "af-uid", "A");
        // Setting up an activity starts the session whose id is read below.
        Robolectric.buildActivity(Activity.class).setup();

        String id = DoodleBI.getInstance().getCurrSessionID();
        assertEquals(32, id.length());
        // "{}" in REQ_UPLOAD_SESSION_KEY means no session is left waiting.
        await(() -> serverHasSession(id) && prefs.getString("REQ_UPLOAD_SESSION_KEY", "").equals("{}"));
        await(() -> prefs.getInt("BI_CHECK_USER_KEY", 0) == 2 && UserExistenceChecker.instance.userStatus == 2);
    }

    @Test
    public void adImpressionAndEventBatchesAreUploaded() throws Exception {
        DoodleBI.onCreate(app, "af-uid", "A");
        // Counted first, so the new record shows up as one more request.
        int sent = server.adRequests.size();
        AdRevenueReporter.instance.reportAdRevenue(false, 0, 1, 0.05f, "", "USD", true, "", "");
        await(() -> server.adRequests.size() == sent + 1);
        assertEquals(1, lastAdList().size());
        assertEquals(0, lastAdList().get(0).getAsJsonObject().get("ad_type").getAsInt());
        // The default "x" keeps a missing key from passing; only an empty stored string does.
        await(() -> prefs.getString("AD_REQ_PENDING_RECORD_KEY2", "x").isEmpty());
        // Revenue events: the Firebase total goes out from 0.01, the AppsFlyer one from 0.2.
        assertEquals(0f, prefs.getFloat("TAIJI_TROAS_CACHE", -1), 0);
        // 0.05 is below the second threshold, so it stays cached.
        assertEquals(0.05f, prefs.getFloat("FBVO_TROAS_CACHE", 0), 1e-6);
        AdRevenueReporter.instance.reportAdRevenue(false, 0, 1, 0.15f, "", "USD", true, "", "");
        // 0.05 and 0.15 together reach 0.2, so the cache empties.
        assertEquals(0f, prefs.getFloat("FBVO_TROAS_CACHE", -1), 0);
        await(() -> server.adRequests.size() == sent + 2);

        // A once-only event goes out in the first batch only; nothing logged outside a batch is sent.
        DoodleBI bi = DoodleBI.getInstance();
        int batches = server.eventBatches.size();
        for (String level : new String[]{"3", "4"}) {
            // requestEventLogging opens a batch and commitEvent sends it, so two passes give two
            // batches.
            bi.requestEventLogging();
            bi.logEvent("level_win", level, new HashMap<>());
            bi.logOnlyOnceEvent("first_win", "1", new HashMap<>());
            bi.commitEvent();
        }
        // Logged with no batch open, so it must not appear in any upload.
        bi.logEvent("level_win", "5", new HashMap<>());
        bi.commitEvent();
        await(() -> server.eventBatches.size() == batches + 2);
        // The first batch carries both level_win and first_win.
        assertEquals(2, server.eventBatches.get(batches).getAsJsonArray("events").size());
        JsonArray second = server.eventBatches.get(batches + 1).getAsJsonArray("events");
        assertEquals(1, second.size());
        // The second batch holds only level "4", because first_win is not sent again.
        assertEquals("4", second.get(0).getAsJsonObject().get("event_value").getAsString());
        // device_id is the id given to DoodleBI.onCreate.
        assertEquals("af-uid", second.get(0).getAsJsonObject().get("device_id").getAsString());
    }

    @Test
    public void recordsStayPendingWhileTheStandInIsDownAndGoOutOnALaterStart() throws Exception {
        DoodleBI.onCreate(app, "af-uid", "A");
        // With the server stopped, every upload in this block fails.
        server.stop();
        try {
            Robolectric.buildActivity(Activity.class).setup();
            String id = DoodleBI.getInstance().getCurrSessionID();
            AdRevenueReporter.instance.reportAdRevenue(false, 0, 1, 0.05f, "", "USD", true, "", "");
            // The session and the ad record wait in prefs while nothing can be sent.
            await(() -> prefs.getString("REQ_UPLOAD_SESSION_KEY", "").contains(id));
            await(() -> prefs.getString("AD_REQ_PENDING_RECORD_KEY2", "").contains("ad_list"));
            assertFalse(serverHasSession(id));

            // A new server and cleared singletons model the app starting again with the pending
            // prefs.
            server = LocalServer.start(app);
            newProcess();
            DoodleBI.onCreate(app, "af-uid", "A");
            Robolectric.buildActivity(Activity.class).setup();
            await(() -> serverHasSession(id) && !prefs.getString("REQ_UPLOAD_SESSION_KEY", "").contains(id));

            int sent = server.adRequests.size();
            AdRevenueReporter.instance.reportAdRevenue(false, 0, 1, 0.07f, "", "USD", true, "", "");
            await(() -> server.adRequests.size() == sent + 1);
            // The new request carries the pending record first, marked attempt 1, followed by the
            // new one.
            assertEquals(2, lastAdList().size());
            assertEquals(1, lastAdList().get(0).getAsJsonObject().get("attempt").getAsInt());
        } finally {
            // Restarts the server so that later tests find it running, even if an assertion here
            // fails.
            LocalServer.start(app);
        }
    }
}
