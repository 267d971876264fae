/*
 * Robolectric tests of the ad flow, with the ads wired as MainActivity would wire them and a local
 * server that records the BI uploads. setUp builds the activity without running onCreate, swaps in
 * a HintCounter as the ad view model and installs a fresh AdController as the static instance. The
 * tests then call AppUtils' static ad methods and advance the paused main looper with idle, while
 * uploads are awaited in real time. tearDown destroys the banner manager and clears the static
 * instance.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.doodlemobile.doodle_bi.DoodleBI;
import com.doodlemobile.helper.VideoAdmobSingle;
import com.fenritro.finddiff.activity.MainActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;

import app.game.AppUtils;
import app.mission.HintCounter;
import app.ui2.MainActivityObserver;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MainActivity activity;
    private HintCounter hints;
    private AdController controller;

    /** Before the application is created, so that the BI it starts reports to the stand-in. */
    @BeforeClass
    public static void standInServer() throws IOException {
        // No Application exists yet, so start gets null here; setUp calls it again with the
        // application.
        LocalServer.start(null);
    }

    @Before
    public void setUp() throws Exception {
        // As MainApplication does: the BI takes the ad placements, here against the local stand-in.
        Application app = RuntimeEnvironment.getApplication();
        // Started ahead of DoodleBI.onCreate, so the server is already up for whatever the BI
        // sends from its start.
        LocalServer.start(app);
        DoodleBI.onCreate(app, "af-uid", "A");
        // get() without create(), so onCreate never runs; the fields it would fill are set by hand
        // below.
        activity = Robolectric.buildActivity(MainActivity.class).get();
        hints = new HintCounter();
        // The tests read rewards and banner views back from this HintCounter.
        activity.adViewModel = hints;
        // As MainActivity.onCreate does: the controller, and the banner views handed on through the adapter.
        controller = AdController.instance = new AdController(activity, activity);
        controller.bannerManager.adapter = new MainActivityObserver(activity, 4);
        // One simulated second on the main looper lets the work queued during wiring run before
        // any test starts.
        idle(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        controller.bannerManager.destroy();
        AdController.instance = null;
    }

    /**
     * idleFor moves the paused main looper's clock forward by the duration and runs every task due
     * by then; no real time passes.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void rewardedVideoShowsTheBestSlotAndPublishesTheRewardOnDismissal() throws InterruptedException {
        // Counted first, so a new ad record shows up as a change in size.
        int records = LocalServer.instance.adRequests.size();
        VideoAdmobSingle best = (VideoAdmobSingle) controller.videoAdManager.slots[1];
        VideoAdmobSingle other = (VideoAdmobSingle) controller.videoAdManager.slots[2];
        // Held so they can be compared by identity after the show: a replaced ad means its slot
        // reloaded.
        RewardedAd shownAd = best.rewardedAd;
        RewardedAd otherAd = other.rewardedAd;
        // This value should come out of hintCountChanged once the video is dismissed.
        hints.rewardType = 2;
        assertTrue(AppUtils.showVideoAd("videoAd_hint"));
        // Runs the show and dismissal callbacks queued on the main looper.
        idle(Duration.ofMillis(10));
        assertEquals(Integer.valueOf(2), hints.hintCountChanged.getValue());
        // The slot with the highest eCPM was shown and loads a fresh ad; the other keeps its own.
        assertNotSame(shownAd, best.rewardedAd);
        assertTrue(best.isLoaded());
        assertSame(otherAd, other.rewardedAd);
        // The impression's value goes to the BI as an ad record.
        for (int i = 0; i < 500 && LocalServer.instance.adRequests.size() == records; i++) {
            Thread.sleep(20);
        }
        assertEquals(records + 1, LocalServer.instance.adRequests.size());
        // Index records is the first request sent after the count was taken.
        JsonArray adList = LocalServer.instance.adRequests.get(records).getAsJsonArray("ad_list");
        // The last entry of ad_list is taken as this impression.
        assertEquals("USD", adList.get(adList.size() - 1).getAsJsonObject().get("cur_code").getAsString());
    }

    @Test
    public void interstitialShowsAtMostOnceIn120Seconds() {
        InterstitialManager interstitials = controller.interstitialManager;
        // Just started (MainActivity.onCreate sets lastAdTime): none yet.
        AppUtils.lastAdTime = System.currentTimeMillis();
        showInterstitial();
        // lastShowTime still at 0 means nothing was shown.
        assertEquals(0L, interstitials.lastShowTime);

        // Two minutes on, one is shown.
        AppUtils.lastAdTime -= 121_000L;
        showInterstitial();
        long shown = interstitials.lastShowTime;
        assertTrue(shown > 0);

        // A minute after that, none again.
        AppUtils.lastAdTime -= 60_000L;
        interstitials.lastShowTime -= 60_000L;
        showInterstitial();
        // lastShowTime is unchanged at shown minus 60,000, so there was no second show.
        assertEquals(shown - 60_000L, interstitials.lastShowTime);
    }

    private static void showInterstitial() {
        AppUtils.showInterstitialAd();
        // 10 ms on the main looper lets any show posted by the call run.
        idle(Duration.ofMillis(10));
    }

    @Test
    public void bannerIsShownRefreshedAfter25TicksAndHidden() {
        // The banner views reach the HintCounter through the adapter set in setUp.
        assertFalse(hints.views.isEmpty());
        RefreshScheduler refresher = controller.bannerManager.refresher;
        refresher.scheduler.shutdownNow(); // the test gives the ticks itself
        // true shows a banner; the idle below lets it appear.
        AppUtils.notifyAdState(true);
        idle(Duration.ofMillis(10));
        View shown = visibleBanner();

        // 24 ticks keep the same banner, and the 25th swaps it for another view.
        for (int i = 0; i < 24; i++) {
            RefreshScheduler.tick(refresher);
        }
        idle(Duration.ofMillis(10));
        assertSame(shown, visibleBanner());
        RefreshScheduler.tick(refresher);
        idle(Duration.ofMillis(10));
        assertNotSame(shown, visibleBanner());

        // false hides every banner, so none is left visible.
        AppUtils.notifyAdState(false);
        idle(Duration.ofMillis(10));
        assertNull(visibleBanner());
    }

    /** The one banner on screen, or null. */
    private View visibleBanner() {
        View visible = null;
        for (Object view : hints.views) {
            if (((View) view).getVisibility() == View.VISIBLE) {
                // A second visible view fails here, so at most one banner may show at a time.
                assertNull(visible);
                visible = (View) view;
            }
        }
        return visible;
    }
}
