/*
 * Holds the session state shared by the lifecycle callbacks and tasks: the current Session, the
 * map of sessions the server has not yet confirmed, and preferences. Uploads run one at a time on
 * a single-thread executor and are skipped when the user check status is 1. The map and the
 * current session are saved as JSON in preferences, so they survive until the next launch. The
 * main-thread handler carries the 60-second heartbeat.
 */
package com.doodlemobile.doodle_bi;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import sessiondata.Session;
import sessiondata.SessionRecord;
import app.ads.AdController;

public final class SessionManager {
    public static SessionManager instance;
    /**
     * Tied to the main looper, so the posted heartbeat tasks run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Written by the upload thread and read on the main thread. It must be assigned before any
     * upload runs.
     */
    public ConcurrentHashMap uploadSessions;

    public String appId;

    public String channel;
    public String appVersion;
    public String sessionUrl;
    public OkHttpClient client;
    public Application application;
    public Session currentSession;

    public SharedPreferences prefs = null;
    /**
     * 0 means no start time is held. A nonzero value is reused by startSession.
     */
    public long sessionStartTime = 0;
    public boolean firstCreate = true;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean heartbeatScheduled = false;

    /**
     * When the status is 1, the record is dropped and onComplete never runs.
     */
    public final void enqueueUpload(SessionRecord sessionRecord, Runnable onComplete) {
        UserExistenceChecker checker = UserExistenceChecker.instance;

        if (checker.userStatus == -1) {
            checker.userStatus = checker.prefs.getInt("BI_CHECK_USER_KEY", 0);
        }

        if (checker.userStatus != 1) {
            executor.execute(new SessionUploadTask(this, sessionRecord, onComplete));
        }
    }

    /**
     * Does nothing while a session exists. The id is a random UUID with its dashes removed,
     * leaving 32 hex characters.
     */
    public final void startSession() {
        if (currentSession != null) return;
        AdController.log("SessionLogger", "start session ");

        long startTime = sessionStartTime;
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        sessionStartTime = startTime;

        String sessionId = UUID.randomUUID().toString().replaceAll("-", "");
        currentSession = new Session(startTime, sessionId, this.channel, appVersion);

        // The mode 1 task runs after the upload attempt, whether it succeeded or failed, and sets
        // the session's status to 1.
        enqueueUpload(new SessionRecord(appId, appVersion, currentSession), new SessionTask(this, 1));

        DoodleBI.getInstance().setCurrSessionID(currentSession.getSessionId()); // set current session id
    }

    /**
     * Runs after every upload attempt, so the saved map matches the map after that attempt.
     */
    public final void storeUploadSessions() {
        Gson gson = new Gson();
        Type type = new UploadSessionsTypeToken().getType();
        String json = gson.toJson(uploadSessions, type);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("REQ_UPLOAD_SESSION_KEY", json);
        editor.apply();
        AdController.log("SessionLogger", "storeUploadSessions 2 " + json);
    }

    /**
     * Refreshes lastUpdateTime before saving. The ten-minute idle check on the next start reads
     * this saved time.
     */
    public final void updateStoredSession() {
        if (currentSession == null) return;
        AdController.log("SessionLogger", "updateStoreSession " + currentSession.toString());

        currentSession.setLastUpdateTime(System.currentTimeMillis()); //更新pending
        Gson gson = new Gson();
        Type type = new SessionTypeToken().getType();
        String json = gson.toJson(currentSession, type);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("REQ_PENDING_SESSION_KEY", json);
        editor.apply();
    }
}
