/*
 * Runnable that passes an event name, a category and a parameter map to DoodleBI on the thread
 * that runs it. Mode 0 calls callLogOnlyOnceEvent, and any other mode calls callLogEvent.
 */
package com.doodlemobile.doodle_bi;

import java.util.Map;

public final class TrackEventRunnable implements Runnable {
    public final int mode;
    public final DoodleBI doodleBI;

    public final String eventName;
    public final String eventCategory;
    public final Map params;

    public TrackEventRunnable(DoodleBI instance, String eventName, String eventCategory, Map extraData, int type) {
        this.mode = type;
        this.doodleBI = instance;
        this.eventName = eventName;
        this.eventCategory = eventCategory;
        this.params = extraData;
    }

    @Override
    public final void run() {
        switch (mode) {


            case 0:
                DoodleBI.callLogOnlyOnceEvent(doodleBI, eventName, eventCategory, params);
                break;

            default:

                DoodleBI.callLogEvent(doodleBI, eventName, eventCategory, params);
                break;
        }

    }
}
