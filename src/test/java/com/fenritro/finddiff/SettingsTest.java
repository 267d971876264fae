/*
 * Drives the settings panel on the main screen with taps, as a player would, and checks each
 * setting's saved value in LocalData, its icon, and its direct effect on music, sound, vibration,
 * the clipboard and the local server. Each test starts from openSettings, which first launches the
 * app to build the levels, marks levels 1 to 3 done, and then launches a second activity so the
 * main screen opens for a returning player. Every tap goes through click, which idles before and
 * after it to get past the click throttle and the closing animations.
 */
package com.fenritro.finddiff;

import static com.fenritro.finddiff.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.fenritro.finddiff.activity.MainActivity;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.bean.UserData;
import com.fenritro.finddiff.fragment.MainFragment;
import com.fenritro.finddiff.fragment.SettingDebugFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

import java.io.IOException;
import java.util.List;

import app.dialogs.RateDialogFragment;
import app.dialogs.ResetDialogFragment;
import app.dialogs.TipsDialog;
import app.finddiff.ui.HomeFragment;
import app.game.AppUtils;
import app.game.LocalData;
import app.game.SoundManager;
import localserver.LocalServer;

/** The settings panel on the main screen and the dialogs it opens, as a player reaches them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private MainActivity activity;
    private MainFragment main;

    @Before
    public void openSettings() throws IOException {
        // The local server must run before any activity starts, so the requests the app makes
        // reach it, including the rename checked below.
        LocalServer.start(RuntimeEnvironment.getApplication());
        // Every media source reports a 60000 ms length, so the background music player can prepare
        // and play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The click throttle's clock is static; each test's clock starts again.
        AppUtils.lastClickTime = 0;
        // A returning player, levels 1 to 3 done, comes back to the main screen.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Six seconds of looper time let the first launch finish its startup work before the
        // levels are changed.
        idle(6);
        // resetMissionsBefore(n) marks done the list entries before n's own, so 4 marks indices 0
        // to 2 (levels 1 to 3) and leaves index 3 (level 4) not done.
        first.settingsViewModel.resetMissionsBefore(4);
        idle(1);
        UserData user = LocalData.getUserData();
        // The completed index is saved on its own as well; the tests that follow rely on both.
        user.missionCompletedIndex = 3;
        LocalData.saveUserData(user);
        // A fresh activity reads the saved data again, so the screen reached is the main screen
        // for a returning player.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(6);
        main = (MainFragment) ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The home page is the main fragment's first child; its settings button opens the panel
        // that every test starts from.
        HomeFragment home = (HomeFragment) main.getChildFragmentManager().getFragments().get(0);
        home.binding.btnSetting.performClick();
        idle(1);
        assertEquals(View.VISIBLE, main.binding.settingRoot.getVisibility());
    }

    @Test
    public void togglesFlipTheirIconsAreSavedAndActAtOnce() {
        // Each toggle has an off marker (imageFour for music): it is VISIBLE while the setting is
        // off and GONE once the setting is back on.
        click(main.binding.imageThree); // music
        assertFalse(AppUtils.bgmPlayer.isPlaying());
        assertFalse(LocalData.getUserData().isOpenMusic);
        assertEquals(View.VISIBLE, main.binding.imageFour.getVisibility());
        click(main.binding.imageThree);
        assertTrue(AppUtils.bgmPlayer.isPlaying());
        assertEquals(View.GONE, main.binding.imageFour.getVisibility());

        click(main.binding.imageNine); // sound
        assertFalse(LocalData.getUserData().isOpenSound);
        assertEquals(View.VISIBLE, main.binding.imageTen.getVisibility());
        // The sound pool's shadow records the resources played; clearing it first means the check
        // sees only the next tap.
        ShadowSoundPool sounds = shadowOf(SoundManager.getInstance().soundPool);
        sounds.clearPlayed();
        click(main.binding.imageNine); // back on: a click
        assertTrue(sounds.wasResourcePlayed(R.raw.button));
        click(main.binding.imageFive); // notifications
        assertFalse(LocalData.getUserData().isOpenNotification);
        assertEquals(View.VISIBLE, main.binding.imageSix.getVisibility());

        // The vibrator shadow records whether it is buzzing and the length of the last buzz.
        ShadowVibrator vibrator = shadowOf((android.os.Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        click(main.binding.imageTwelve); // vibration off: no buzz
        assertFalse(LocalData.getUserData().isOpenVibration);
        assertEquals(View.VISIBLE, main.binding.imageThirteen.getVisibility());
        assertFalse(vibrator.isVibrating());
        click(main.binding.imageTwelve); // back on: a 50 ms buzz
        assertEquals(50, vibrator.getMilliseconds());
    }

    @Test
    public void closeButtonAndBackdropCloseThePanel() {
        click(main.binding.imageOne);
        assertEquals(View.GONE, main.binding.settingRoot.getVisibility());
        // The backdrop tap is checked with extraMissions set to true, so the panel also closes in
        // that state.
        main.viewModel.extraMissions.setValue(true);
        click(main.binding.settingRoot);
        assertEquals(View.GONE, main.binding.settingRoot.getVisibility());
    }

    @Test
    public void aNewNameIsSavedShownAndSentAndALongPressCopiesThePlayerId() {
        // The uid must be set, because it is both the key under which the local server stores the
        // player and the text the long press copies.
        String uid = LocalData.getUserData().uid;
        assertFalse(uid.isEmpty());
        click(main.binding.imageTwo);
        assertEquals(View.VISIBLE, main.binding.searchEdit.getVisibility());
        main.binding.searchEdit.setText("Zed");
        // The Done action on the field commits the name; two seconds let the save, the title
        // update and the request to the server finish.
        main.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(2);
        assertEquals("Zed", LocalData.getUserData().name);
        assertEquals("Zed", main.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, main.binding.titleText.getVisibility());
        assertEquals("Zed", LocalServer.instance.players.get(uid).get("name").getAsString());

        // A long press on the avatar puts the uid on the system clipboard as the first item of the
        // primary clip.
        main.binding.avatarImage.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(uid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theTutorialTurnsFourPagesAndClosesOnTheLast() {
        click(main.binding.layoutEleven);
        TipsDialog tips = main.tipsDialog;
        // Four pages: three Next taps move currentPage from 1 to 3, and the fourth tap, on the
        // last page, dismisses the dialog and clears main.tipsDialog.
        assertEquals(4, tips.binding.viewPager.getAdapter().getCount());
        for (int page = 1; page <= 3; page++) {
            click(tips.binding.btnNext);
            assertEquals(page, tips.currentPage);
        }
        click(tips.binding.btnNext);
        assertNull(main.tipsDialog);
        assertFalse(tips.isAdded());
    }

    @Test
    public void resetMarksEveryLevelNotDone() {
        // Precondition from openSettings: the first level is done before the reset.
        assertEquals(1, ((MissionData) ((List) main.viewModel.mainMissions.getValue()).get(0)).completed);
        click(main.binding.layoutEight);
        ResetDialogFragment reset = main.resetDialog;
        // Confirming resets every level and closes the dialog; one second lets the write and the
        // reloaded list arrive.
        click(reset.binding.confirmButton);
        idle(1);
        for (Object mission : (List) main.viewModel.mainMissions.getValue()) {
            assertEquals(0, ((MissionData) mission).completed);
        }
        assertNull(main.resetDialog);
    }

    @Test
    public void rateOpensTheStoreAndIsNotOfferedAgain() {
        click(main.binding.layoutSeven);
        RateDialogFragment rate = main.rateDialog;
        click(rate.binding.confirmButton);
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The started intent's data is a market details URI for this app's own package.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertNull(main.rateDialog);
        UserData user = LocalData.getUserData();
        // Even for a player far along (index 100) with rating enabled, getRateDialogType gives 0
        // after a rating, which this test reads as not offered again.
        user.missionCompletedIndex = 100;
        LocalData.saveUserData(user);
        AppUtils.rateEnabled = true;
        assertEquals(0, AppUtils.getRateDialogType());
    }

    @Test
    public void aDebugStartLevelMarksTheLevelsBeforeItDoneAndBadInputChangesNothing() {
        // The debug fragment is added straight into the activity's content, not opened from the
        // panel.
        SettingDebugFragment debug = new SettingDebugFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, debug).commitNow();
        // The start row, as the player finds it: its text field and its OK button.
        TextView startText = debug.requireView().findViewById(R.id.text_start);
        // Both wrong inputs, empty and not a number, must leave the state from openSettings
        // unchanged: index 2 (level 3) done and index 3 (level 4) not done.
        View startOk = debug.requireView().findViewById(R.id.btn_start_ok);
        for (String input : new String[] {"", "seven"}) {
            startText.setText(input);
            startOk.performClick();
            idle(1);
            assertEquals(1, ((MissionData) ((List) main.viewModel.mainMissions.getValue()).get(2)).completed);
            assertEquals(0, ((MissionData) ((List) main.viewModel.mainMissions.getValue()).get(3)).completed);
        }
        // "7" works like resetMissionsBefore(7): indices 0 to 5 (levels 1 to 6) are marked done,
        // and index 6 (level 7) stays not done.
        startText.setText("7");
        startOk.performClick();
        idle(1);
        assertEquals(1, ((MissionData) ((List) main.viewModel.mainMissions.getValue()).get(5)).completed);
        assertEquals(0, ((MissionData) ((List) main.viewModel.mainMissions.getValue()).get(6)).completed);
    }

    @Test
    public void theTaskDialogsVideoMarksTheWatchTaskDone() {
        // Setting videoAdTheme to 5 and refreshing takes the task dialog's video path; it must
        // mark the watch task done in the saved user and leave hintCountChanged at 0.
        main.dataViewModel.videoAdTheme = 5;
        main.dataViewModel.refresh();
        idle(1);
        assertTrue(LocalData.getUserData().isFinishVideo);
        assertEquals(0, main.dataViewModel.hintCountChanged.getValue());
    }

    /** Taps past the half-second click throttle, then lets the 300 ms close animations run out. */
    private static void click(View view) {
        // One second is past the half-second throttle, so two click calls in a row are never taken
        // as one.
        idle(1);
        view.performClick();
        idle(1);
    }
}
