/*
 * Launches the app under Robolectric with native graphics on a fixed 360x640 dp xhdpi screen. It
 * checks what process start sets up, walks from the splash to level one and from a returning
 * player's launch to the home and daily tabs, and drives the back and volume keys and the music.
 * The Choreographer is paused, so animations advance only as idle and frames move the looper
 * clock. draw sets the window's drawing time through reflection and then renders the decor view
 * into a bitmap; shoot uses it to save PNGs.
 */
package com.fenritro.finddiff;

import static android.os.Looper.getMainLooper;
import static com.fenritro.finddiff.Screens.idle;
import static com.fenritro.finddiff.Screens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.fenritro.finddiff.activity.MainActivity;
import com.fenritro.finddiff.application.MainApplication;
import com.fenritro.finddiff.bean.AppDatabase;
import com.fenritro.finddiff.bean.UserData;
import com.fenritro.finddiff.fragment.MainFragment;
import com.fenritro.finddiff.fragment.SplashFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.finddiff.ui.HomeFragment;
import app.game.LocalData;
import app.game.ReactiveHelper;
import app.reminder.NotificationHelper;
import callbacks.ActivityCallbacks;
import app.game.AppUtils;
import localserver.LocalServer;

/**
 * Starts the app as the manifest declares it (MainApplication, then MainActivity), lets the splash run out, and
 * writes a PNG of each screen it reaches under target/screens/. The README's start command runs this class alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

    /** Before the application is created, so that the BI it starts takes the stand-in's address. */
    @BeforeClass
    public static void standInServer() throws IOException {
        // No application exists before the class runs, so the server starts here without a
        // context; standIns starts it again with the real application before each test.
        LocalServer.start(null);
    }

    @Before
    public void standIns() throws IOException {
        LocalServer.start(RuntimeEnvironment.getApplication());
        // The music and sounds are the app's raw resources; Robolectric's player needs to be told they play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Animation frames come as the clock reaches them, so a running animation does not run the clock ahead.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void processStartWiresTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        // Creating the application must already have built the database singleton and registered
        // the notification channel.
        assertNotNull(AppDatabase.getInstance());
        // The helper is a process-wide holder, so it is asked through its own manager.
        assertNotNull(NotificationHelper.getInstance().notificationManager.getNotificationChannel("FIND_DIFF_CHANNEL"));

        // The Rx error hook it installs: an undeliverable I/O failure is dropped, a programming error crashes.
        List<Throwable> crashes = new ArrayList<>();
        // The thread's handler is swapped to collect crashes, and it is put back in finally, so a
        // routed error cannot reach later tests.
        Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ReactiveHelper.onError(new IOException("offline"));
            IllegalStateException bug = new IllegalStateException("bug");
            ReactiveHelper.onError(bug);
            // Only the IllegalStateException reaches the handler; the IOException is dropped
            // without a call.
            assertEquals(List.of(bug), crashes);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void firstRunShowsTheSplashThenLevelOne() throws Exception {
        // setup() runs create, start and resume, so the splash, the graph's start destination, is
        // on screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The manifest gives the Facebook SDK its application id and client token.
        assertTrue(FacebookSdk.isInitialized());
        SplashFragment splash = (SplashFragment) screen(activity);
        // One second of looper time lets the logo animation reach the point where the loading
        // views are shown.
        idle(1);
        // The logo's animation has started the loading text and the progress bar.
        assertEquals(View.VISIBLE, splash.binding.mProgressView.getVisibility());
        shoot(activity, "splash");
        // The splash advances only while frames are drawn, so seven seconds of 16 ms frames carry
        // it through to the level screen.
        frames(activity, 7);
        Fragment level = screen(activity);
        // The level screen must get the arguments the graph declares for it: name img_1 and
        // from_splash true.
        assertEquals("img_1", level.requireArguments().getString("name"));
        assertTrue(level.requireArguments().getBoolean("from_splash"));
        shoot(activity, "level-1");
    }

    @Test
    public void returningPlayerReachesHomeNamingTheNextLevelAndTheDailyTab() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(6);
        // Levels 1 to 3 done, marked as the program marks them.
        first.settingsViewModel.resetMissionsBefore(4);
        UserData user = LocalData.getUserData();
        user.missionCompletedIndex = 3;
        LocalData.saveUserData(user);
        idle(1);

        // The second launch reads the saved progress, so it opens on the main screen, not on level
        // one.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(6);
        MainFragment main = (MainFragment) screen(activity);
        HomeFragment home = (HomeFragment) main.getChildFragmentManager().getFragments().get(0);
        // Page 0 of the pager is the home tab, and the home page's mission is the first level not
        // done.
        assertEquals(0, main.binding.viewPager.getCurrentItem());
        assertEquals(4, home.mission.index);
        assertEquals(View.VISIBLE, home.binding.btnPlayText.getVisibility());
        assertEquals("Level 4", home.binding.btnPlayText.text);
        shoot(activity, "main");

        // bottomItemOne switches to page 1 (daily), and bottomItemTwo switches back to page 0.
        main.binding.bottomItemOne.performClick();
        idle(1);
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        shoot(activity, "daily");
        main.binding.bottomItemTwo.performClick();
        idle(1);
        assertEquals(0, main.binding.viewPager.getCurrentItem());
    }

    @Test
    public void backKeyGoesToTheNewestHandlerAndVolumeKeysDriveTheMusic() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle(1);
        List<String> calls = new ArrayList<>();
        ActivityCallbacks older = () -> calls.add("older");
        ActivityCallbacks newest = () -> calls.add("newest");
        // Handlers stack up: a back press goes only to the one added last, so "older" is never
        // called.
        activity.addBackPressHandler(older);
        activity.addBackPressHandler(newest);
        press(activity, KeyEvent.KEYCODE_BACK);
        assertEquals(List.of("newest"), calls);
        // Once both are removed, the next back press reaches the screen itself.
        activity.removeBackPressHandler(newest);
        activity.removeBackPressHandler(older);
        // The splash swallows back: the app stays.
        press(activity, KeyEvent.KEYCODE_BACK);
        assertFalse(activity.isFinishing());

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // The stream starts at 5, so volume down must give 4 and volume up must give 5 again,
        // which shows the activity moves the music stream.
        int volume = 5;
        press(activity, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(volume - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        press(activity, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The music loops while the app is shown and pauses while it is not.
        idle(6);
        // After six seconds the music has started and loops; pausing the activity pauses it, and
        // resuming starts it again.
        assertTrue(AppUtils.bgmPlayer.isLooping());
        assertTrue(AppUtils.bgmPlayer.isPlaying());
        controller.pause();
        assertFalse(AppUtils.bgmPlayer.isPlaying());
        controller.resume();
        assertTrue(AppUtils.bgmPlayer.isPlaying());
    }

    private static void press(MainActivity activity, int keyCode) {
        // Down and up are both sent, as a real key press would send them, so the check holds
        // whichever half the activity acts on.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    private static void draw(View root, Bitmap bitmap) throws ReflectiveOperationException {
        // mAttachInfo and its mDrawingTime are private platform fields; the view must be attached,
        // or info is null and the next line throws.
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object info = attachInfo.get(root);
        Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
        drawingTime.setAccessible(true);
        // SystemClock.uptimeMillis follows the looper clock under Robolectric, so animations see
        // the same time that idle and frames advance.
        drawingTime.setLong(info, SystemClock.uptimeMillis());
        root.draw(new Canvas(bitmap));
    }

    /** Runs the main looper for the given seconds as a screen does, drawing a frame every 16 ms. */
    private static void frames(MainActivity activity, int seconds) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size; a view with zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Sixty frames per second of 16 ms each: seven seconds is 420 frames, or 6720 ms of looper
        // time.
        for (int i = 0; i < seconds * 60; i++) {
            draw(root, bitmap);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(2);
        }
    }

    private static void shoot(MainActivity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // View animations take their time from the window's drawing time, which only a frame drawn on a screen sets:
        // set it as such a frame would, draw once to start them, let them run, then draw what a person sees.
        draw(root, bitmap);
        // idle(1) between the two draws lets the animations started by the first draw run to where
        // a person would see them.
        idle(1);
        draw(root, bitmap);
        // The path is relative to the working directory; mkdirs creates target/screens when it is
        // missing, and an existing PNG of the same name is overwritten.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
