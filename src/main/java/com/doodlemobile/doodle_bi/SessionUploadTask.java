/*
 * Uploads one SessionRecord. It first adds the session to uploadSessions, then posts the record as
 * JSON to sessionUrl. The entry is removed only when the reply is 200 with a body equal to the
 * session id once quotes are stripped. Any other result leaves the entry for a later retry. In
 * every case it then runs onComplete and saves the map.
 */
package com.doodlemobile.doodle_bi;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import sessiondata.SessionRecord;
import app.ads.AdController;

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
            // Added before the request, so a crash or failure leaves the session in the map to be
            // queued again on a later first start.
            manager.uploadSessions.put(sessionRecord.getSession().getSessionId(), sessionRecord.getSession());
            String json = new Gson().toJson(sessionRecord, new SessionRecordTypeToken().getType());
            AdController.log("SessionLogger", "session record " + json);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RequestBuilder builder = new RequestBuilder(3);
            builder.setUrl(manager.sessionUrl);
            builder.setMethod("POST", body);
            Request request = builder.build();
            OkHttpClient client = manager.client;
            Response response = client.newCall(request).execute();
            if (response.code() == 200) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    // 服务端返回上传成功的会话 ID
                    String returnedId = responseBody.string().replace("\"", "");
                    AdController.log("SessionLogger", "\u8bb0\u5f55Session \u6536\u5230\u8fd4\u56de" + returnedId);
                    if (!returnedId.equals(sessionRecord.getSession().getSessionId())) {
                        throw new Exception();
                    }
                    AdController.log("SessionLogger", "\u8bb0\u5f55Session \u6210\u529f" + response.toString());
                    manager.uploadSessions.remove(sessionRecord.getSession().getSessionId());
                    return;
                }
            }
            // Reached when the status is not 200 or the body is null.
            response.close();
            AdController.log("SessionLogger", "\u8bb0\u5f55Session \u5931\u8d25" + response.toString());
            throw new Exception();
        } catch (Exception e) {
            e.printStackTrace();
            AdController.log("SessionLogger", "\u8bb0\u5f55Session \u5931\u8d25ex ");
        } finally {
            // The finally block also runs after the successful return, so the callback and the
            // save happen on every path.
            if (onComplete != null) {
                onComplete.run();
            }
            manager.storeUploadSessions();
        }
    }
}
