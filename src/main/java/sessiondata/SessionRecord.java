/*
 * The upload body of one session: app id, app version, the session, and a fixed event name for the
 * server.
 */
package sessiondata;

import com.google.gson.annotations.SerializedName;

/**
 * Upload envelope of one session; the server answers with the session id it stored.
 */
public class SessionRecord {
    @SerializedName("app_id") private String appId;
    @SerializedName("app_version") private String appVersion;
    /**
     * The same for every instance and not set by the constructor.
     */
    @SerializedName("doodle_event") private String doodleEvent = "record_session";
    @SerializedName("session") private Session session;

    public SessionRecord(String appId, String appVersion, Session session) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.session = session;
    }

    /**
     * Returns the held Session itself, so changes to it appear in any later serialization of this
     * record.
     */
    public Session getSession() {
        return session;
    }
}
