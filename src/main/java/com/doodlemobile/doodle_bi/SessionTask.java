/*
 * Runnable with several modes on a SessionManager. Modes 0 and 1 set the current session's status
 * to 1 if one exists. Mode 2 is the heartbeat: it saves the session on a new thread and reposts
 * itself on the main handler every 60 seconds. Any other mode saves the current session through
 * updateStoredSession.
 */
package com.doodlemobile.doodle_bi;

import sessiondata.Session;
import app.ads.AdController;

public final class SessionTask implements Runnable {
    public final int mode;
    public final SessionManager manager;

    public SessionTask(SessionManager manager, int action) {
        this.mode = action;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Session session = manager.currentSession;
                if (session != null) {
                    session.setStatus(1);
                }
                return;
            }
            case 1: {
                Session session = manager.currentSession;
                if (session != null) {
                    session.setStatus(1);
                }
                return;
            }
            case 2: {
                // 每 60 秒保存一次当前会话，并重新调度
                AdController.log("SessionLogger", "startSessionUpdateHandler ");
                // Mode 3 falls to the default branch. The save runs on its own thread and not on
                // the main looper that runs mode 2.
                new Thread(new SessionTask(manager, 3)).start();
                manager.handler.postDelayed(new SessionTask(manager, 2), 60000L);
                return;
            }
            default:
                manager.updateStoredSession();
                return;
        }
    }
}
