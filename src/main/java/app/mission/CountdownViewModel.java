/*
 * State shared between a screen and CountdownHandler, which reads endCalendar and writes
 * countdownLiveData.
 */
package app.mission;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Calendar;

import app.handler.CountdownHandler;

/**
 * The countdown to a theme's end: the handler ticks and publishes the time left as text.
 */
public final class CountdownViewModel extends ViewModel {

    /**
     * While this is null, the handler's ticks publish nothing and stop.
     */
    public Calendar endCalendar;
    public CountdownHandler timerHandler;
    public final MutableLiveData<String> countdownLiveData = new MutableLiveData<>();
}
