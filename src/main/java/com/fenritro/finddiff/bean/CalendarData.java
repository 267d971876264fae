/*
 * Public holder for a maximum and minimum Calendar, the selected Calendar, a list of ShowCalendar
 * ranges and a showIndex value.
 */
package com.fenritro.finddiff.bean;

import java.util.Calendar;
import java.util.List;

public class CalendarData {
    public Calendar maxCalendar;
    public Calendar minCalendar;
    public Calendar selectedCalendar;
    public List<ShowCalendar> showCalendarList;
    public int showIndex;
}
