/*
 * Request object whose finddiff_api defaults to "getevent" and whose event_version comes from the
 * constructor; both fields have a getter and a setter.
 */
package com.fenritro.finddiff.bean;

public class EventRequest {
    private String finddiff_api = "getevent";
    private int event_version = 0;

    public EventRequest(int event_version) {
        this.event_version = event_version;
    }

    public int getEvent_version() {
        return event_version;
    }

    public String getFinddiff_api() {
        return finddiff_api;
    }

    public void setEvent_version(int event_version) {
        this.event_version = event_version;
    }

    public void setFinddiff_api(String finddiff_api) {
        this.finddiff_api = finddiff_api;
    }
}
