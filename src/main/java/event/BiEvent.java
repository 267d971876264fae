/*
 * A Gson body for one event; the fields are written under the JSON names in their annotations. The
 * device id is not part of the constructor, and default Gson omits it until setDeviceId sets it.
 */
package event;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * One logged event. type 0 is a plain event, 1 an event logged only once per install.
 */
public class BiEvent {
    @SerializedName("event_id") private String id;
    @SerializedName("event_value") private String value;
    @SerializedName("type") private int type;
    /**
     * A raw Map, written as a JSON object of the event's attributes.
     */
    @SerializedName("attrs") private Map attrs;
    @SerializedName("device_id") private String deviceId;

    public BiEvent(String id, String value, int type, Map attrs) {
        this.id = id;
        this.value = value;
        this.type = type;
        this.attrs = attrs;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
