/*
 * Applies a day change reported by the server to the stored daily-task state, then publishes the
 * raw day to SyncViewModel.
 */
package app.mission;

import app.game.AppUtils;
import app.game.GameConstants;
import app.game.LocalData;
import app.rx.Consumer;

import com.fenritro.finddiff.bean.UserData;

import java.util.Calendar;

/**
 * Takes the server's answer to the time-zone sync: its day (yyyyMMdd) when the day changed, else 0.
 * A day the daily tasks have not seen yet starts them again (UserData.resetTask with the day's
 * index since the default calendar); the answer is then published, and above 0 reloads the
 * calendar and the player.
 */
public final class SyncResultConsumer implements Consumer {

    public final SyncViewModel viewModel;
    public final int kind;

    public SyncResultConsumer(SyncViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object body) throws Exception {
        // Accepts an Integer or a String; text that is not a number throws here, before anything
        // is published.
        int day = Integer.parseInt(String.valueOf(body).trim());
        if (day > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(GameConstants.dateKeyFormat.parse(String.valueOf(day)));
            // Comparing against todayIndex means a repeated or older day never resets the tasks a
            // second time.
            int dayIndex = AppUtils.countDaysSince(calendar);
            UserData userData = LocalData.getUserData();
            if (dayIndex > userData.todayIndex) {
                userData.resetTask(dayIndex);
                LocalData.saveUserData(userData);
            }
        }
        // postValue works from any thread, and 0 is published too.
        viewModel.liveData.postValue(day);
    }
}
