/*
 * A Gson body for the user check, written under the annotated JSON names. Every instance carries
 * the same fixed event name.
 */
package request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the user-existence check; the server answers USER_EXIST or USER_NOT.
 */
public class UserCheckRequest {
    @SerializedName("user_id") private String userId;
    @SerializedName("app_id") private String appId;
    @SerializedName("channel") private String channel;
    @SerializedName("device_id") private String deviceId;
    /**
     * The same for every instance and not set by the constructor.
     */
    @SerializedName("doodle_event") private String doodleEvent = "check_user";

    public UserCheckRequest(String userId, String appId, String channel, String deviceId) {
        this.userId = userId;
        this.appId = appId;
        this.channel = channel;
        this.deviceId = deviceId;
    }
}
