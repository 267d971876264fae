package com.doodlemobile.doodle_bi;

import com.google.gson.Gson;

import eventdata.EventRecord;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.ads.AdController;

/**
 * Posts one event record as JSON to the URL in sender.name, using sender.payload as the OkHttp
 * client.
 */
public final class EventUploadTask implements Runnable {
    public final RequestBuilder sender;
    public final EventRecord eventRecord;

    public EventUploadTask(RequestBuilder sender, EventRecord eventRecord) {
        this.sender = sender;
        this.eventRecord = eventRecord;
    }

    @Override
    public final void run() {
        try {
            String json = new Gson().toJson(eventRecord, new EventRecordTypeToken().getType());
            AdController.log("EventLogger", "event record " + json);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RequestBuilder builder = new RequestBuilder(3);
            builder.setUrl(sender.name);
            builder.setMethod("POST", body);
            Request request = builder.build();
            OkHttpClient client = (OkHttpClient) sender.payload;
            Response response = client.newCall(request).execute();
            // The body is not read, so the response is closed at once; its code and body stay
            // readable. A status other than 200 or a missing body counts as failure. Failures are
            // only logged; the record is not kept or retried.
            response.close();
            if (response.code() != 200 || response.body() == null) {
                AdController.log("EventLogger", "\u8bb0\u5f55Event \u5931\u8d25" + response.toString());
                throw new Exception();
            }
        } catch (Exception e) {
            AdController.log("EventLogger", "\u8bb0\u5f55Event \u5931\u8d25ex" + e.toString());
        }
    }
}
