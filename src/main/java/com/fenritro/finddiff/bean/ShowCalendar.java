/*
 * Pairs a start and an end Calendar; the constructor keeps both references without copying or
 * ordering them.
 */
package com.fenritro.finddiff.bean;

import java.util.Calendar;

public class ShowCalendar {
    public Calendar startCalendar;

    public Calendar endCalendar;

    public ShowCalendar(Calendar start, Calendar end) {
        startCalendar = start;
        endCalendar = end;
    }
}
