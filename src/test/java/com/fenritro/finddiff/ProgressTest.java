/*
 * Checks the screens a returning player reaches from Home: the daily task dialog and its claims,
 * the leaderboard read from the local server, the server's challenge and its label hints, the
 * daily calendar, the trophy room, and the daily reset a server date triggers. standIns starts the
 * local server and resets shared static state before each test. returningPlayer builds
 * MainActivity twice, so the second build starts from saved progress, and home() picks Home out of
 * MainFragment. Assertions read fragment bindings, adapters and view models, plus the user stored
 * by LocalData, after Screens.idle turns the main looper.
 */
package com.fenritro.finddiff;

import static com.fenritro.finddiff.Screens.idle;
import static com.fenritro.finddiff.Screens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenritro.finddiff.activity.MainActivity;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.bean.RankData;
import com.fenritro.finddiff.bean.ThemeBannerData;
import com.fenritro.finddiff.bean.TrophyData;
import com.fenritro.finddiff.bean.TrophySection;
import com.fenritro.finddiff.bean.UserData;
import com.fenritro.finddiff.fragment.MainFragment;
import com.fenritro.finddiff.fragment.RankFragment;
import com.fenritro.finddiff.fragment.ThemeFragment;
import com.fenritro.finddiff.fragment.TrophyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.dialogs.TaskDialogFragment;
import app.dialogs.ThemeDialogFragment;
import app.finddiff.ui.DailyFragment;
import app.finddiff.ui.HomeFragment;
import app.game.AppUtils;
import app.game.GameConstants;
import app.game.LocalData;
import app.game.ThemeManager;
import app.mission.SyncResultConsumer;
import localserver.LocalServer;

/**
 * The progress screens as a returning player reaches them from Home: daily tasks, leaderboard, challenges, the daily
 * calendar and the trophy room.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    @Before
    public void standIns() throws IOException {
        LocalServer.start(RuntimeEnvironment.getApplication());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The tap cooldown's last time outlives a test; each test's clock starts again.
        AppUtils.lastClickTime = 0;
        // The challenges are held process-wide, as the database that holds their pictures; a test's app has its own.
        ThemeManager.instance = null;
    }

    @Test
    public void taskDialogListsFiveTasksAndAClaimPaysOnce() {
        // With eight levels done, the login and finish tasks read 1/1, the score tasks 0, and the
        // login row offers its claim.
        HomeFragment home = home(returningPlayer(8));
        home.binding.btnTask.performClick();
        idle(1);
        TaskDialogFragment dialog = home.taskDialog;
        assertEquals("1/1", dialog.binding.loginTask.progressTextView.text);
        assertEquals("1/1", dialog.binding.finishTask.progressTextView.text);
        assertEquals("0/" + UserData.maxDailyScore, dialog.binding.dailyTask.progressTextView.text);
        assertEquals("0/1", dialog.binding.watchTask.progressTextView.text);
        assertEquals("0/" + UserData.maxWeekScore, dialog.binding.weekTask.progressTextView.text);
        assertEquals(View.VISIBLE, dialog.binding.loginTask.claimImage.getVisibility());
        assertEquals(View.VISIBLE, dialog.binding.watchTask.goImage.getVisibility());

        int score = LocalData.getUserData().totalScore;
        // Claiming the login task adds 500 to the total score.
        dialog.binding.loginTask.claimImage.performClick();
        idle(1);
        assertEquals(score + 500, LocalData.getUserData().totalScore);
        // Claimed: the row is done, its claim button gone.
        assertEquals(View.GONE, dialog.binding.loginTask.claimImage.getVisibility());
        assertEquals(View.VISIBLE, dialog.binding.loginTask.finishImage.getVisibility());
    }

    @Test
    public void leaderboardShowsTheServersPlayersInScoreOrderAndTheOwnRank() {
        MainActivity activity = returningPlayer(8);
        // The leaderboard loads from the server; the second idle(2) after the screen opens lets
        // the reply fill the views.
        home(activity).binding.btnRank.performClick();
        idle(2);
        RankFragment rank = (RankFragment) screen(activity);
        idle(2);
        assertEquals("Anna", rank.binding.topNameOne.text);
        // The score is shown with a grouping separator, so 9000 reads 9,000.
        assertEquals("9,000", rank.binding.topScoreOne.text);
        assertEquals("Bruno", rank.binding.topNameTwo.text);
        assertEquals("Chen", rank.binding.topNameThree.text);
        // The top three sit in the header, so the list starts at the fourth player, Dara, with
        // scores that do not increase.
        List<RankData> rows = rank.rankAdapter.items;
        assertEquals("Dara", rows.get(0).name);
        assertTrue(rows.get(0).score >= rows.get(1).score);
        UserData user = LocalData.getUserData();
        assertEquals(user.name, rank.binding.myNameText.getText().toString());
        // The new player, with no score yet, is last.
        assertEquals(String.format("%02d", rows.size() + 3), rank.binding.myRankText.text);
    }

    @Test
    public void theServersChallengeIsListedAndItsMapGrantsAFinishedLabelsHintsOnce() {
        MainActivity activity = returningPlayer(8);
        HomeFragment home = home(activity);
        home.binding.themeLayout.performClick();
        idle(1);
        ThemeDialogFragment dialog = home.themeDialog;
        // The built-in challenges ended in 2022; the server's ends four weeks on.
        assertEquals(1, dialog.adapter.items.size());
        assertEquals("garden", ((ThemeBannerData) dialog.adapter.items.get(0)).name);
        // The challenge's id is also the type of its missions, which picks them out below.
        int themeId = ((ThemeBannerData) dialog.adapter.items.get(0)).id;
        dialog.binding.themeList.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(1);
        ThemeFragment map = (ThemeFragment) screen(activity);
        assertEquals(themeId, map.requireArguments().getInt("id"));

        int hints = LocalData.getUserData().totalHintNum;
        for (MissionData mission : (List<MissionData>) map.themeViewModel.themeMissions.getValue()) {
            // Completing indices up to 3 finishes the first label, worth labelCounts[0] hints.
            if (mission.type == themeId && mission.index <= 3) {
                mission.completed = 1;
                mission.wasComplete = 1;
                map.themeViewModel.updateMission(mission);
            }
        }
        // Setting the list to itself notifies observers again, which makes the map check its
        // labels and grant the reward.
        map.themeViewModel.themeMissions.setValue(map.themeViewModel.themeMissions.getValue());
        idle(4);
        assertEquals(hints + ThemeManager.labelCounts[0], LocalData.getUserData().totalHintNum);
        // A second notification grants nothing more, so the count is unchanged.
        map.themeViewModel.themeMissions.setValue(map.themeViewModel.themeMissions.getValue());
        idle(4);
        assertEquals(hints + ThemeManager.labelCounts[0], LocalData.getUserData().totalHintNum);
    }

    @Test
    public void dailyTabShowsTheWindowsMonthsWithFinishedDaysAndPlaysTheSelectedDay() {
        MainActivity activity = returningPlayer(8);
        MainFragment main = (MainFragment) screen(activity);
        // bottomItemOne switches MainFragment to its second child, the daily calendar.
        main.binding.bottomItemOne.performClick();
        idle(1);
        DailyFragment daily = (DailyFragment) main.getChildFragmentManager().getFragments().get(1);
        Calendar now = Calendar.getInstance();
        // From the first daily day, February 2022, to this month.
        assertEquals((now.get(Calendar.YEAR) - 2022) * 12 + now.get(Calendar.MONTH), daily.adapter.count);

        MissionData today = daily.findMissionByDate(daily.calendarData.selectedCalendar);
        // Today is selected as the calendar holds its days, at midnight.
        assertEquals(AppUtils.countDaysSince(LocalData.getMaxCalendar()), today.index);
        today.completed = 1;
        today.wasComplete = 1;
        daily.viewModel.updateMission(today);
        // Today is marked done and the list posted again, so the reward counter reads 1.
        daily.viewModel.dailyMissions.setValue(daily.viewModel.dailyMissions.getValue());
        idle(1);
        assertEquals("1", daily.binding.rewardStroke.text);

        // The action button opens the selected day's level, passing its name as the argument.
        daily.binding.actionLayout.performClick();
        idle(2);
        assertEquals(today.name, screen(activity).requireArguments().getString("name"));
    }

    @Test
    public void trophyRoomShowsAMonthsMedalAndItsClaimAddsHintsOnce() {
        MainActivity activity = returningPlayer(8);
        // A third of last month's days done: its copper medal.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        int first = AppUtils.countDaysSince(lastMonth);
        for (MissionData mission : (List<MissionData>) activity.settingsViewModel.dailyMissions.getValue()) {
            // Eleven days from there are completed, so the medal shows 11 days with one hint to
            // claim.
            if (mission.index >= first && mission.index < first + 11) {
                mission.completed = 1;
                mission.wasComplete = 1;
                activity.settingsViewModel.updateMission(mission);
            }
        }
        MainFragment main = (MainFragment) screen(activity);
        main.binding.bottomItemOne.performClick();
        idle(1);
        ((DailyFragment) main.getChildFragmentManager().getFragments().get(1)).binding.specialImage.performClick();
        idle(2);
        TrophyFragment trophies = (TrophyFragment) screen(activity);
        int row = -1;
        // Finds the non-header row whose month and year match last month; Calendar's zero-based
        // month is compared as is. If nothing matches, row stays -1 and the get below throws.
        for (int i = 0; i < trophies.adapter.items.size(); i++) {
            Object item = trophies.adapter.items.get(i);
            if (item instanceof TrophySection && !((TrophySection) item).isHeader()
                    && ((TrophySection) item).getTrophyData().monthIndex == lastMonth.get(Calendar.MONTH)
                    && ((TrophySection) item).getTrophyData().year == lastMonth.get(Calendar.YEAR)) {
                row = i;
            }
        }
        TrophyData medal = ((TrophySection) trophies.adapter.items.get(row)).getTrophyData();
        assertEquals(11, medal.nowNum);
        assertEquals(1, medal.tipNum);

        int hints = LocalData.getUserData().totalHintNum;
        // Scrolling first binds the row to a view holder, so the lookup below can find it.
        trophies.binding.recyclerView.scrollToPosition(row);
        idle(1);
        trophies.binding.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_btn_reward).performClick();
        idle(1);
        // Claiming adds the one hint and clears tipNum, so the row has nothing left to give.
        assertEquals(hints + 1, LocalData.getUserData().totalHintNum);
        assertEquals(0, ((TrophySection) trophies.adapter.items.get(row)).getTrophyData().tipNum);
    }

    @Test
    public void aNewServerDayStartsTheDailyTasksAgainOnce() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1);
        String today = GameConstants.dateKeyFormat.format(new Date());
        // Parsing today's key back gives a Calendar at the start of that day, whose countDaysSince
        // is today's index.
        Calendar day = Calendar.getInstance();
        day.setTime(GameConstants.dateKeyFormat.parse(today));
        UserData user = LocalData.getUserData();
        // Yesterday's login reward claimed.
        user.todayIndex = AppUtils.countDaysSince(day) - 1;
        user.isReceiveLogin = true;
        LocalData.saveUserData(user);
        // Given today's key, the consumer sees a new day: it clears the login claim, lets the task
        // dialog show by itself, and moves todayIndex on.
        new SyncResultConsumer(activity.themeViewModel, 0).accept(today);
        user = LocalData.getUserData();
        assertFalse(user.isReceiveLogin);
        assertTrue(user.canAutoShowTask);
        assertEquals(AppUtils.countDaysSince(day), user.todayIndex);
        idle(1);
        // After the looper turns, the view model's liveData holds 0.
        assertEquals(0, activity.themeViewModel.liveData.getValue());

        // The same day again, or no change: today's claims stay.
        user.isReceiveLogin = true;
        LocalData.saveUserData(user);
        new SyncResultConsumer(activity.themeViewModel, 0).accept(today);
        new SyncResultConsumer(activity.themeViewModel, 0).accept("0");
        assertTrue(LocalData.getUserData().isReceiveLogin);
    }

    @Test
    public void withNoServerTheLeaderboardStillOpensAndGoesBack() {
        // The next test's start listens again.
        LocalServer.instance.stop();
        MainActivity activity = returningPlayer(8);
        home(activity).binding.btnRank.performClick();
        idle(2);
        RankFragment rank = (RankFragment) screen(activity);
        idle(2);
        // With no reply the list is empty, yet the screen still works and back returns to
        // MainFragment.
        assertEquals(0, rank.rankAdapter.items.size());
        rank.binding.backButton.performClick();
        idle(2);
        assertTrue(screen(activity) instanceof MainFragment);
    }

    /** A player who has done the first levels, back on Home. */
    private static MainActivity returningPlayer(int levelsDone) {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(6);
        // Missions before levelsDone + 1 are reset through the view model, then the level index
        // and the image flag are saved for the second build to read.
        first.settingsViewModel.resetMissionsBefore(levelsDone + 1);
        UserData user = LocalData.getUserData();
        user.missionCompletedIndex = levelsDone;
        user.isFinishImage = true;
        LocalData.saveUserData(user);
        idle(1);
        // The second build starts from the saved progress, as a relaunch would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(6);
        return activity;
    }

    private static HomeFragment home(MainActivity activity) {
        MainFragment main = (MainFragment) screen(activity);
        // Home is the first child fragment of MainFragment.
        return (HomeFragment) main.getChildFragmentManager().getFragments().get(0);
    }
}
