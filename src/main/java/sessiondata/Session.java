/*
 * A Gson-stored session with fixed JSON names. The constructor starts the last update at the start
 * time and leaves status at 0. Callers then move lastUpdateTime, status and appVersion forward
 * through the setters.
 */
package sessiondata;

import com.google.gson.annotations.SerializedName;

/**
 * One app session as DoodleBI stores it in prefs and uploads it. status: 0 open, 1 uploaded once,
 * 2 ended.
 */
public class Session {
    @SerializedName("session_id") private String sessionId;
    @SerializedName("start_time") private long startTime;
    @SerializedName("last_update_time") private long lastUpdateTime;
    /**
     * Not set by the constructor, so a new session has status 0.
     */
    @SerializedName("status") private int status;
    @SerializedName("channel") private String channel;
    @SerializedName("app_version") private String appVersion;

    public Session(long startTime, String sessionId, String channel, String appVersion) {
        this.startTime = startTime;
        // A new session therefore starts with zero elapsed time.
        this.lastUpdateTime = startTime;
        this.sessionId = sessionId;
        this.channel = channel;
        this.appVersion = appVersion;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public String toString() {
        // Leaves out channel and appVersion, for example Session{abc, start=1000, last=1000,
        // status=0}.
        return "Session{" + sessionId + ", start=" + startTime + ", last=" + lastUpdateTime + ", status=" + status + "}";
    }
}
