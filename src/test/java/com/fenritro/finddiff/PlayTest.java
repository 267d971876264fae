/*
 * Drives MainActivity under Robolectric through whole play sessions, then checks what each step
 * leaves behind in the fragments, board views, sound pool, vibrator, database rows and the local
 * server's player records. standIns starts the local server and the download service before each
 * test. Tests reach the board through home() or level(), which rebuild the activity and turn the
 * main looper with Screens.idle. Taps are synthetic down/up pairs aimed by tap(), which draws the
 * window first so the board's scale is known, and screen() reads whichever fragment the navigation
 * host shows. Database reads go through io() on a worker thread, and background fetches are
 * awaited with bounded idle(1) loops.
 */
package com.fenritro.finddiff;

import static com.fenritro.finddiff.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.fenritro.finddiff.activity.MainActivity;
import com.fenritro.finddiff.bean.AppDatabase;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.bean.UserData;
import com.fenritro.finddiff.fragment.LoadFragment;
import com.fenritro.finddiff.fragment.MainFragment;
import com.fenritro.finddiff.fragment.PlayFragment;
import com.fenritro.finddiff.fragment.ThemeFragment;
import com.fenritro.finddiff.fragment.WinFragment;
import com.fenritro.finddiff.view.TouchView;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.dialogs.ExitDialogFragment;
import app.dialogs.LoseDialogFragment;
import app.download.DownloadTask;
import app.finddiff.ui.DownloadCallback;
import app.finddiff.ui.HomeFragment;
import app.game.AppUtils;
import app.game.DownloadManager;
import app.game.LocalData;
import app.game.ReactiveHelper;
import app.game.SoundManager;
import app.game.ThemeManager;
import localserver.LocalServer;

/**
 * Playing a level as a player does, through MainActivity: Home's Play button, taps on the board,
 * hints, misses up to the lose dialog, leaving, winning and going on, and a level and a challenge
 * picture fetched from the CDN stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayTest {
    /**
     * Set by every home() call and read by draw() and screen(), so a test must reach home() or
     * level() before tapping or reading the screen.
     */
    private MainActivity activity;

    @Before
    public void standIns() throws IOException {
        // The click and toast throttles are static; a new test's clock starts again from zero.
        AppUtils.lastClickTime = 0;
        AppUtils.lastToastTime = 0;
        // The challenges are held process-wide, as the database that holds their pictures; a test's app has its own.
        ThemeManager.instance = null;
        // Each test gets a fresh application, so the server is started against this test's app
        // every time.
        Application app = RuntimeEnvironment.getApplication();
        LocalServer.start(app);
        // Every media source reports a 60-second length and no preparation delay, so players the
        // app creates can prepare and start under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The level downloader's service runs in the app's process; Robolectric starts no service by itself.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class).create().startCommand(0, 0);
    }

    @Test
    public void homePlayOpensLevelOneWithBothPicturesAndItsGuide() {
        // idle(3) lets the navigation to the board and both picture loads finish before the screen
        // is read.
        home().binding.btnPlay.performClick();
        idle(3);
        PlayFragment play = (PlayFragment) screen();
        assertEquals("img_1", play.missionData.name);
        assertNotNull(play.binding.touchView.baseView.baseBitmap);
        assertNotNull(play.binding.touchView.overlayView.overlayBitmap);
        // The guide spotlights the first difference, and its arrow points there.
        assertEquals(View.VISIBLE, play.binding.guideView.getVisibility());
        assertTrue(play.binding.touchView.baseView.spotlightOn);
        assertEquals(0, play.binding.touchView.hintIndex);
        TouchView board = play.binding.touchView;
        View arrow = play.binding.guideView.upImage;
        // The arrow sits 12 dp left of the focus point: focusX is a fraction of the board's width,
        // added to its left edge, and must match within 2 px.
        assertEquals(board.getX() + board.animHandler.focusX * board.getWidth(), arrow.getX() + AppUtils.dpToPxFloat(12f), 2f);

        // Each find moves the guide on to the next difference once, however often the level is saved.
        int hints = board.hintCount;
        // Differences 0 and 1 are found on the top picture, with idle(2) after each so its save
        // and guide step finish before the next tap.
        for (int i = 0; i < 2; i++) {
            tap(board, play.missionData, i, true);
            idle(2);
        }
        assertEquals(2, board.hintIndex);
        assertEquals(hints + 2, board.hintCount);
    }

    @Test
    public void aTapInADifferenceCirclesItOnBothPicturesAndATapElsewhereCostsAHeart() {
        // level() skips Home's choice, so any bundled level can be opened by name.
        PlayFragment play = level("img_2");
        TouchView board = play.binding.touchView;
        // A tap on the bottom picture counts too; findList records index 0 at once, while the
        // circles and the tick only show after the looper turns.
        tap(board, play.missionData, 0, false);
        assertEquals(List.of(0), play.missionData.findList);
        idle(2);
        assertTrue(board.baseView.foundFlags.get(0));
        assertTrue(board.overlayView.foundFlags.get(0));
        // tickView counts found differences, so one find reads 1.
        assertEquals(1, play.binding.tickView.currentTick);

        // SoundManager's pool is shared by the app, and its shadow records every raw resource
        // played on it.
        ShadowSoundPool sounds = shadowOf(SoundManager.getInstance().soundPool);
        assertTrue(sounds.wasResourcePlayed(R.raw.find));

        // (2, 2) lies in no difference of img_2, so it is a miss: hearts drop from 5 to 4 and the
        // vibrator runs for 50 ms.
        tapAt(board, 2, 2);
        assertEquals(4, play.missionData.heart);
        assertEquals(50, shadowOf(ReactiveHelper.vibrator).getMilliseconds());
        assertTrue(sounds.wasResourcePlayed(R.raw.find_error));

        // With sound off a miss still costs a heart, silently.
        idle(2);
        UserData userData = LocalData.getUserData();
        userData.isOpenSound = false;
        LocalData.saveUserData(userData);
        // Clearing the record means the check below sees only the second miss.
        sounds.clearPlayed();
        tapAt(board, 2, 2);
        assertEquals(3, play.missionData.heart);
        assertFalse(sounds.wasResourcePlayed(R.raw.find_error));
    }

    @Test
    public void theHintSpotlightsAnUnfoundDifferenceAndSpendsOne() {
        PlayFragment play = level("img_2");
        // Difference 0 is found first, so the hint has to skip it: hintIndex becomes 1, the next
        // unfound one.
        tap(play.binding.touchView, play.missionData, 0, true);
        idle(2);
        int hints = LocalData.getUserData().totalHintNum;
        // rightPhoto acts as the hint button, and one press spends one of the user's stored hints.
        play.binding.rightPhoto.performClick();
        idle(1);
        assertTrue(play.binding.touchView.baseView.spotlightOn);
        assertEquals(1, play.binding.touchView.hintIndex);
        assertEquals(hints - 1, LocalData.getUserData().totalHintNum);
    }

    @Test
    public void withNoHintsLeftTheHintButtonsVideoShowsOneHintForFree() {
        PlayFragment play = level("img_2");
        UserData user = LocalData.getUserData();
        user.totalHintNum = 0;
        LocalData.saveUserData(user);
        // Saving zero is not enough on its own; loadUser makes the view model read the saved user
        // again, so the button sees no hints left.
        play.viewModel.loadUser();
        idle(1);
        // With none left, the press takes the video path, which within idle(2) spotlights
        // difference 0 while the stored count stays at zero.
        play.binding.rightPhoto.performClick();
        idle(2);
        assertTrue(play.binding.touchView.baseView.spotlightOn);
        assertEquals(0, play.binding.touchView.hintIndex);
        assertEquals(0, LocalData.getUserData().totalHintNum);
    }

    @Test
    public void fiveMissesOpenTheLoseDialogWhoseNoLeavesTheLevelReset() {
        PlayFragment play = level("img_2");
        // The heart count reaches zero after one find, so the dialog must also undo a find.
        LoseDialogFragment lose = loseAllHearts(play);
        assertNotNull(lose);
        assertTrue(shadowOf(SoundManager.getInstance().soundPool).wasResourcePlayed(R.raw.lose));
        // No leaves the level, and the stored img_2 row is back to five hearts with an empty
        // findList, so the level starts over next time.
        lose.binding.mNoButton.performClick();
        idle(2);
        assertTrue(screen() instanceof MainFragment);
        MissionData saved = io(() -> AppDatabase.getInstance().missionDataDAO().getMissionDataByNameBlock("img_2"));
        assertEquals(5, saved.heart);
        assertTrue(saved.findList.isEmpty());
    }

    @Test
    public void theLoseDialogsVideoRevivesTheLevelWithFiveHearts() {
        PlayFragment play = level("img_2");
        LoseDialogFragment lose = loseAllHearts(play);
        // The misses left a recent click time in the throttle; zeroing it keeps the restart press
        // from being dropped.
        AppUtils.lastClickTime = 0;
        lose.binding.mRestartButton.performClick();
        idle(2);
        assertTrue(screen() instanceof PlayFragment);
        // The revived level stays in the same PlayFragment, whose missionData holds five hearts
        // again.
        assertEquals(5, play.missionData.heart);
    }

    @Test
    public void theExitButtonAsksAndLeavingReturnsHomeWithTheBannerGone() {
        PlayFragment play = level("img_2");
        // The banner list is kept so the same views can be checked again after the fragment leaves
        // the screen.
        List<?> banners = play.adViewModel.views;
        assertEquals(1, visibleBanners(banners, play.binding.rootLayout));
        // leftPhoto opens the exit dialog as a child fragment tagged EXIT_DIALOG.
        play.binding.leftPhoto.performClick();
        idle(1);
        ExitDialogFragment exit = (ExitDialogFragment) play.getChildFragmentManager().findFragmentByTag("EXIT_DIALOG");
        assertNotNull(exit);
        exit.binding.mConfirmButton.performClick();
        idle(2);
        assertTrue(screen() instanceof MainFragment);
        // None of those banners is still a visible child of the old root layout.
        assertEquals(0, visibleBanners(banners, play.binding.rootLayout));
    }

    /** How many of the ad banners show in the given layout. */
    private static int visibleBanners(List<?> banners, View layout) {
        // A banner counts only if its direct parent is layout and it is VISIBLE; a hidden one, or
        // one moved to another parent, adds nothing. Every element is cast to View.
        int visible = 0;
        for (Object banner : banners) {
            View view = (View) banner;
            visible += view.getParent() == layout && view.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return visible;
    }

    @Test
    public void findingAllDifferencesWinsScoresUploadsAndNextOpensTheNextLevel() {
        PlayFragment play = level("img_2");
        TouchView board = play.binding.touchView;
        for (int i = 0; i < play.missionData.maxDiff; i++) {
            // Even i taps the top picture and odd i the bottom one, so finds register on both
            // halves.
            tap(board, play.missionData, i, i % 2 == 0);
            idle(1);
        }
        // Whole seconds since the board started. The app reads its own time at the win, and that
        // reading may fall on the earlier side of a second boundary, so the check below accepts
        // this count or one less.
        int seconds = (int) ((SystemClock.elapsedRealtime() - board.startRealtime) / 1000L);
        idle(2);
        WinFragment win = (WinFragment) screen();
        assertTrue(shadowOf(SoundManager.getInstance().soundPool).wasResourcePlayed(R.raw.win));
        int score = win.mission.score;
        // Both candidates use the same three further arguments and differ only in the seconds.
        assertTrue(score == AppUtils.calculateScore(seconds, 0, 5, 5) || score == AppUtils.calculateScore(seconds - 1, 0, 5, 5));
        assertEquals(1, io(() -> AppDatabase.getInstance().missionDataDAO().getMissionDataByNameBlock("img_2")).completed);
        UserData user = LocalData.getUserData();
        // The user's total equals this one level's score.
        assertEquals(score, user.totalScore);
        // The player's record must already exist on the server under the user's uid; the upload
        // runs off the main thread, so the loop turns the looper up to 20 times until the record
        // carries the score.
        JsonObject player = LocalServer.instance.players.get(user.uid);
        for (int i = 0; i < 20 && player.get("score").getAsInt() != score; i++) {
            idle(1);
        }
        assertEquals(score, player.get("score").getAsInt());

        // footerLayout moves on from the win and opens img_3, the level after img_2.
        win.binding.footerLayout.performClick();
        idle(3);
        assertEquals("img_3", ((PlayFragment) screen()).missionData.name);
    }

    @Test
    public void aChallengePictureOnTheMapIsFetchedPlayedToTheWinAndOpensTheNext() {
        HomeFragment home = home();
        home.binding.themeLayout.performClick();
        idle(1);
        // The dialog's first row is the server's challenge, and clicking it opens that challenge's
        // map.
        home.themeDialog.binding.themeList.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(2);
        ThemeFragment map = (ThemeFragment) screen();
        // The map's first row is its header, then the first label's title, then its first picture.
        map.binding.mRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The picture's lookup and its fetch run on other threads: the looper turns until each lands.
        for (int i = 0; i < 20 && !(screen() instanceof LoadFragment); i++) {
            idle(1);
        }
        assertTrue(screen() instanceof LoadFragment);
        // The fetch gets up to 100 turns; if the board never opens, the cast below fails.
        for (int i = 0; i < 100 && !(screen() instanceof PlayFragment); i++) {
            idle(1);
        }
        PlayFragment play = (PlayFragment) screen();
        assertEquals("garden_1", play.missionData.name);
        // Its differences come from the fetched garden_1.txt.
        assertEquals(5, play.missionData.maxDiff);
        for (int i = 0; i < 5; i++) {
            tap(play.binding.touchView, play.missionData, i, true);
            idle(1);
        }
        idle(2);
        assertTrue(screen() instanceof WinFragment);
        // Winning garden_1 unlocks garden_2: its stored lock drops to 0.
        assertEquals(0, io(() -> AppDatabase.getInstance().missionDataDAO().getMissionDataByNameBlock("garden_2")).lock);
    }

    @Test
    public void theWinScreensVideoAtAMilestoneGivesTwiceItsHints() {
        PlayFragment play = level("img_10");
        for (int i = 0; i < play.missionData.maxDiff; i++) {
            tap(play.binding.touchView, play.missionData, i, true);
            idle(1);
        }
        idle(2);
        WinFragment win = (WinFragment) screen();
        // The win screen's action row appears later than the screen itself, so the loop waits up
        // to 20 turns for it.
        for (int i = 0; i < 20 && win.binding.actionLayout.getVisibility() != View.VISIBLE; i++) {
            idle(1);
        }
        int hints = LocalData.getUserData().totalHintNum;
        // The taps on the board set the click throttle's time, so it is zeroed before the press.
        AppUtils.lastClickTime = 0;
        win.binding.headerLayout.performClick();
        idle(2);
        // The video doubles the milestone's reward: 2 × 3 = 6 hints on top of the count taken just
        // before the press.
        assertEquals(hints + 2 * 3, LocalData.getUserData().totalHintNum);
    }

    @Test
    public void aLockedFeaturedLevelOpensAfterItsVideo() {
        // The first home() builds the activity and its database before the rows can be read.
        home();
        List<MissionData> levels = io(() -> AppDatabase.getInstance().missionDataDAO().getMainMissionDataBlock());
        for (MissionData level : levels) {
            level.completed = 1;
        }
        MissionData featured = io(() -> AppDatabase.getInstance().missionDataDAO().getMissionDataByNameBlock("featured_1"));
        featured.completed = 1;
        levels.add(featured);
        io(() -> {
            // All main levels and featured_1 are saved as completed in one batch, so the next Home
            // has to offer featured_2.
            AppDatabase.getInstance().missionDataDAO().updateListBlock(levels);
            return null;
        });
        HomeFragment home = home();
        // featured_2 is offered while still locked; Play runs its video, opens it, and clears the
        // lock in the database.
        assertEquals("featured_2", home.mission.name);
        assertEquals(1, home.mission.lock);
        home.binding.btnPlay.performClick();
        idle(3);
        assertEquals("featured_2", ((PlayFragment) screen()).missionData.name);
        assertEquals(0, io(() -> AppDatabase.getInstance().missionDataDAO().getMissionDataByNameBlock("featured_2")).lock);
    }

    @Test
    public void aWinPastTwentyLevelsFetchesThePicturePackOfLevel100() {
        home();
        List<MissionData> levels = io(() -> AppDatabase.getInstance().missionDataDAO().getMainMissionDataBlock());
        for (MissionData level : levels) {
            // Main levels with index up to 20 count as done and the rest as not, so winning img_2
            // below meets the condition that starts the level-100 pack fetch.
            level.completed = level.index <= 20 ? 1 : 0;
        }
        io(() -> {
            AppDatabase.getInstance().missionDataDAO().updateListBlock(levels);
            return null;
        });
        PlayFragment play = level("img_2");
        for (int i = 0; i < play.missionData.maxDiff; i++) {
            tap(play.binding.touchView, play.missionData, i, true);
            idle(1);
        }
        // The pack lands under fd_dl in the app's storage directory, and the loop gives the
        // download and unpack 60 turns.
        File picture = new File(AppUtils.getStorageDir() + "/fd_dl/img_100.jpg");
        for (int i = 0; i < 60 && !picture.exists(); i++) {
            idle(1);
        }
        assertTrue(picture.exists());
    }

    @Test
    public void aLevelNotBundledIsFetchedFromTheCdnAndOpens() {
        home();
        Bundle args = new Bundle();
        args.putString("name", "img_51");
        // img_51 is not bundled, so the load screen has to fetch it before the board can open.
        NavHostFragment.findNavController(screen()).navigate(R.id.action_main_to_load, args);
        idle(1);
        assertTrue(screen() instanceof LoadFragment);
        for (int i = 0; i < 100 && !(screen() instanceof PlayFragment); i++) {
            idle(1);
        }
        PlayFragment play = (PlayFragment) screen();
        assertEquals("img_51", play.missionData.name);
        // A set overlay bitmap shows the fetched pictures were unpacked and decoded.
        assertNotNull(play.binding.touchView.overlayView.overlayBitmap);
    }

    @Test
    public void aLevelPackageThatDoesNotUnpackKeepsTheLoadScreenAndSaysNoInternet() throws IOException {
        home();
        Bundle args = new Bundle();
        args.putString("name", "img_51");
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.host_fragment);
        host.getNavController().navigate(R.id.action_main_to_load, args);
        // Running the pending transaction at once shows LoadFragment without turning the looper,
        // so the test hands the callback its package before anything else runs.
        host.getChildFragmentManager().executePendingTransactions();
        LoadFragment load = (LoadFragment) screen();
        // A package cut short in the middle of its first picture, handed on as the downloader would.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("img_51.jpg"));
            zip.write(new byte[4096]);
        }
        File pack = new File(AppUtils.getStorageDir(), "img_51_cut.zip");
        // Keeping only the first 45 bytes drops the rest of the entry and the archive's central
        // directory, so unpacking cannot finish.
        Files.write(pack.toPath(), Arrays.copyOf(bytes.toByteArray(), 45));
        // The task's local path is the cut file, as if the downloader had finished it.
        new DownloadCallback(load, "img_51").onComplete(new DownloadTask(DownloadManager.CDN_URL + "img_51.zip", "img_51.zip", pack.getPath()));
        // navigated stays false: the failed unpack keeps the load screen instead of opening the
        // board.
        assertFalse(load.navigated);
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(activity.getString(R.string.text_no_internet), toast.getText().toString());
    }

    @Test
    public void homeSaysAllCompletedWhenNoLevelIsLeft() {
        home();
        List<MissionData> levels = io(() -> AppDatabase.getInstance().missionDataDAO().getMainMissionDataBlock());
        // Main and special levels are all saved as completed, so Play has nothing left to offer.
        levels.addAll(io(() -> AppDatabase.getInstance().missionDataDAO().getSpecialMissionDataBlock()));
        for (MissionData level : levels) {
            level.completed = 1;
        }
        io(() -> {
            AppDatabase.getInstance().missionDataDAO().updateListBlock(levels);
            return null;
        });
        HomeFragment home = home();
        home.binding.btnPlay.performClick();
        idle(1);
        // The app's toast is its own text view.
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(activity.getString(R.string.text_completed_all), toast.getText().toString());
        // The toast takes the place of navigation, and the board never opens.
        assertFalse(screen() instanceof PlayFragment);
    }

    /** Runs a database call off the main thread, as Room asks. */
    private static <T> T io(Callable<T> call) {
        try {
            // A new single-thread executor is made for each call, and get() blocks until the call
            // returns; any failure, including one thrown inside the call, becomes an
            // AssertionError that fails the test.
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Home as a returning player sees it, after the first run's splash. */
    private HomeFragment home() {
        // The first build passes the first run's splash and creates the saved user.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(6);
        UserData user = LocalData.getUserData();
        // Math.max keeps a higher index that a test saved earlier, and raises anything lower to 3.
        user.missionCompletedIndex = Math.max(user.missionCompletedIndex, 3);
        LocalData.saveUserData(user);
        // The second build starts from the saved progress, as a relaunch would.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(6);
        MainFragment main = (MainFragment) screen();
        // Home is the first child fragment of MainFragment.
        return (HomeFragment) main.getChildFragmentManager().getFragments().get(0);
    }

    /** Opens a level from Home as the Play button does when it offers that level. */
    private PlayFragment level(String name) {
        home();
        Bundle args = new Bundle();
        args.putString("name", name);
        // Navigating straight to the board with a name skips the level Home would pick.
        NavHostFragment.findNavController(screen()).navigate(R.id.action_main_to_play, args);
        idle(3);
        PlayFragment play = (PlayFragment) screen();
        // No lose dialog yet: the level opens with its hearts intact.
        assertNull(play.loseDialog);
        return play;
    }

    /** Finds one difference, then misses five times: the lose dialog. */
    private LoseDialogFragment loseAllHearts(PlayFragment play) {
        // One find comes first, so that losing also has a find to clear.
        tap(play.binding.touchView, play.missionData, 0, true);
        for (int i = 0; i < 5; i++) {
            // Each miss waits idle(2) before it, so the previous miss's effects have finished.
            idle(2);
            tapAt(play.binding.touchView, 2, 2);
        }
        idle(1);
        return (LoseDialogFragment) play.getChildFragmentManager().findFragmentByTag("LOSE_DIALOG");
    }

    /** Taps the middle of difference i on the top or the bottom picture. */
    private void tap(TouchView board, MissionData mission, int i, boolean top) {
        // Drawing first sets baseView.scale, which the rest of the method needs.
        draw();
        Rect rect = AppUtils.computeSquareRect(mission, mission.rectList.get(i));
        float scale = board.baseView.scale;
        // The rect is in picture coordinates, scaled to view pixels; the bottom picture sits
        // contentHeight plus gap lower. For example, a centre y of 100 at scale 2 gives 200 on
        // top, or 200 + contentHeight + gap below.
        float y = rect.exactCenterY() * scale + (top ? 0 : board.contentHeight + board.gap);
        tapAt(board, rect.exactCenterX() * scale, y);
    }

    private static void tapAt(TouchView board, float x, float y) {
        // Down and up share one down time and one point, 50 ms apart in event time, so the board
        // sees a single short tap with no movement.
        long now = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Draws the screen once, as the pictures learn their scale when drawn. */
    private void draw() {
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's size, which needs the window already laid out by the
        // activity's setup.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private Fragment screen() {
        // Delegates to Screens.screen with this test's activity.
        return Screens.screen(activity);
    }
}
