/*
 * Builds the calendar shown for daily challenges from the day range kept in LocalData prefs, and
 * publishes it as one CalendarData. reload() first writes today's date key and, on first use, the
 * oldest day. It then reads both back through LocalData and walks month by month from today's
 * month back to the oldest one.
 */
package app.mission;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.game.GameConstants;
import app.game.LocalData;

import com.fenritro.finddiff.bean.CalendarData;
import com.fenritro.finddiff.bean.ShowCalendar;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The daily-challenge calendar: its months and the selected day.
 */
public final class AppViewModel extends ViewModel {

    public final MutableLiveData calendarData = new MutableLiveData();

    public AppViewModel() {
        // Runs on creation so calendarData already holds a value before any screen observes it.
        reload();
    }

    /**
     * Today is the newest playable day (stored as maxCalendar), the first daily day the oldest
     * (minCalendar, the default calendar unless set). One page per month, newest first, with
     * today selected.
     */
    public final void reload() {
        Calendar today = Calendar.getInstance();
        // Written before the reads below so that getMaxCalendar returns today.
        LocalData.prefs.edit().putInt("maxCalendar", Integer.parseInt(GameConstants.dateKeyFormat.format(today.getTime()))).apply();
        if (LocalData.prefs.getInt("minCalendar", 0) == 0) {
            LocalData.prefs.edit().putInt("minCalendar", LocalData.prefs.getInt("defaultCalendar", 20220201)).apply();
        }
        CalendarData data = new CalendarData();
        data.maxCalendar = LocalData.getMaxCalendar();
        data.minCalendar = LocalData.getMinCalendar();
        data.selectedCalendar = LocalData.getMaxCalendar();
        data.showCalendarList = new ArrayList<>();
        Calendar month = (Calendar) data.maxCalendar.clone();
        // Moving both ends to day 1 compares whole months, so the oldest month is still included
        // when its first playable day falls later in the month than today's day.
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar first = (Calendar) data.minCalendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.before(first)) {
            Calendar start = (Calendar) month.clone();
            Calendar end = (Calendar) month.clone();
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
            data.showCalendarList.add(new ShowCalendar(start, end));
            // Day 1 exists in every month, so stepping back never clamps the day; with today in
            // March and the oldest day in January, the pages are March, February and January.
            month.add(Calendar.MONTH, -1);
        }
        calendarData.setValue(data);
    }
}
