package com.doodlemobile.doodle_bi;

import com.google.gson.Gson;

import n8.d0_2;
import n8.e0_2;
import n8.g0_2;
import n8.h0_2;
import n8.j0_2;
import n8.m0_2;
import n8.z_2;

import sessiondata.SessionRecord;
import app.ads.AdController;

/**
 * Uploads one session record. The session stays in uploadSessions until the server returns its id,
 * so failed uploads stay stored and are re-enqueued when firstCreate is true.
 */
public final class SessionUploadTask implements Runnable {
    public final SessionManager manager;
    public final SessionRecord sessionRecord;
    public final Runnable onComplete;

    public SessionUploadTask(SessionManager sessionManager, SessionRecord record, Runnable runnable) {
        this.manager = sessionManager;
        this.sessionRecord = record;
        this.onComplete = runnable;
    }

    @Override
    public final void run() {
        try {
            // The session is added before the request, so any failure or exception leaves it
            // pending.
            manager.uploadSessions.put(sessionRecord.getSession().getSessionId(), sessionRecord.getSession());
            String json = new Gson().toJson(sessionRecord, new SessionRecordTypeToken().getType());
            AdController.log("SessionLogger", "session record " + json);
            g0_2 body = h0_2.c(n8.v_2.a("application/json; charset=utf-8"), json);
            RequestBuilder builder = new RequestBuilder(3);
            builder.setUrl(manager.sessionUrl);
            builder.setMethod("POST", body);
            e0_2 request = builder.build();
            z_2 client = manager.client;
            j0_2 response = d0_2.g(client, request).b();
            if (response.h == 200) {
                m0_2 responseBody = response.l;
                if (responseBody != null) {
                    // 服务端返回上传成功的会话 ID
                    String returnedId = responseBody.g().replace("\"", "");
                    AdController.log("SessionLogger", "\u8bb0\u5f55Session \u6536\u5230\u8fd4\u56de" + returnedId);
                    // A different returned id counts as failure, and the session stays pending.
                    if (!returnedId.equals(sessionRecord.getSession().getSessionId())) {
                        throw new Exception();
                    }
                    AdController.log("SessionLogger", "\u8bb0\u5f55Session \u6210\u529f" + response.toString());
                    manager.uploadSessions.remove(sessionRecord.getSession().getSessionId());
                    return;
                }
            }
            AdController.log("SessionLogger", "\u8bb0\u5f55Session \u5931\u8d25" + response.toString());
            throw new Exception();
        } catch (Exception e) {
            e.printStackTrace();
            AdController.log("SessionLogger", "\u8bb0\u5f55Session \u5931\u8d25ex ");
        } finally {
            // Runs after success and failure alike. SessionManager.startSession passes SessionTask
            // mode 1 here, and the pending map is saved each time.
            if (onComplete != null) {
                onComplete.run();
            }
            manager.storeUploadSessions();
        }
    }
}
