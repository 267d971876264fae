/*
 * Drives session tracking from activity starts. On the first start it restores a pending session
 * saved in preferences. On every start it closes the current session if it has been idle for ten
 * minutes, opens a new one if none remains and sets up the repeating heartbeat once. On the first
 * start it also queues again every session still in uploadSessions. The other lifecycle callbacks
 * do nothing but log.
 */
package com.doodlemobile.doodle_bi;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.Gson;

import java.util.Collection;

import sessiondata.Session;
import sessiondata.SessionRecord;
import app.ads.AdController;

public final class SessionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final SessionManager manager;

    public SessionLifecycleCallbacks(SessionManager s) {
        this.manager = s;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AdController.log("SessionLogger", "onActivityStarted firstCreate:" + manager.firstCreate);

        // 首次启动时恢复上次保存的未结束会话
        if (manager.firstCreate) {
            AdController.log("SessionLogger", "restoreSession ");
            SharedPreferences prefs = manager.prefs;

            // A missing key reads as an empty string and is not parsed, so session stays null.
            String json = prefs.getString("REQ_PENDING_SESSION_KEY",  "");

            Gson gson = new Gson();
            Session session = null;
            if (json.length() > 0) {
                java.lang.reflect.Type type = new PendingSessionTypeToken().getType();
                session = gson.fromJson(json, type);
            }

            if (session != null) {
                AdController.log("SessionLogger", "restoreSession 2 " + session.toString());

                manager.currentSession = session;
                DoodleBI.getInstance().setCurrSessionID(manager.currentSession.getSessionId()); // 设置当前sessionID

                SharedPreferences.Editor edit = prefs.edit();
                // The key is cleared after restoring so a later launch does not restore the same
                // session again. The heartbeat writes it again while the session lasts.
                edit.putString("REQ_PENDING_SESSION_KEY", "");
                edit.apply();
            }
        }


        if (manager.currentSession != null) {
            // 超过10分钟未更新的会话视为结束
            if (System.currentTimeMillis() - manager.currentSession.getLastUpdateTime() >= 10 * 60 * 1000) {
                AdController.log("SessionLogger", "end pending session " + manager.currentSession.toString());

                manager.currentSession.setStatus(2);
                manager.enqueueUpload(new SessionRecord(manager.appId, manager.appVersion, manager.currentSession), null);
                manager.currentSession = null;
                // Resetting the start time to 0 makes startSession stamp the new session with the
                // current time and not reuse the old start.
                manager.sessionStartTime = 0;
            }
        }

        // 没有pending
        manager.startSession();

        // 首次加载时重新上传之前未上传成功的会话
        if (manager.firstCreate == true) {

            // Each session left in uploadSessions is queued again. An entry leaves the map only
            // when the server echoes its id.
            Collection<Session> values = manager.uploadSessions.values();
            for (Session session : values) {
                manager.enqueueUpload(new SessionRecord(manager.appId, manager.appVersion, session), null);
            }
        }

        // The flag keeps to one heartbeat chain, because each heartbeat task reposts itself.
        if (!manager.heartbeatScheduled) {
            manager.handler.postDelayed(new SessionTask(manager, 2), 60000);

            manager.heartbeatScheduled = true;
        }

        // Cleared last, so both first-start blocks run only on the first start handled by this
        // manager.
        manager.firstCreate = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AdController.log("SessionLogger", "onActivityStopped ");
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }


}
