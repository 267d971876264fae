/*
 * A Gson body pairing the app id with a list of events, each written with BiEvent's field names.
 */
package eventdata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import event.BiEvent;

/**
 * One committed batch of events, posted to the event URL.
 */
public class EventRecord {
    @SerializedName("app_id") private String appId;
    @SerializedName("events") private List<BiEvent> events;

    public EventRecord(String appId, List<BiEvent> events) {
        this.appId = appId;
        this.events = events;
    }
}
