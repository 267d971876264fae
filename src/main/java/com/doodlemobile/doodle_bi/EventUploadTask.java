package com.doodlemobile.doodle_bi;

import com.google.gson.Gson;

import eventdata.EventRecord;
import n8.d0_2;
import n8.e0_2;
import n8.g0_2;
import n8.h0_2;
import n8.j0_2;
import n8.z_2;

import app.ads.AdController;

/**
 * Posts one event record as JSON to the URL in sender.name, using sender.payload as the z_2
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
            g0_2 body = h0_2.c(n8.v_2.a("application/json; charset=utf-8"), json);
            RequestBuilder builder = new RequestBuilder(3);
            builder.setUrl(sender.name);
            builder.setMethod("POST", body);
            e0_2 request = builder.build();
            z_2 client = (z_2) sender.payload;
            j0_2 response = d0_2.g(client, request).b();
            // A status other than 200 or a missing body counts as failure. Failures are only
            // logged; the record is not kept or retried.
            if (response.h != 200 || response.l == null) {
                AdController.log("EventLogger", "\u8bb0\u5f55Event \u5931\u8d25" + response.toString());
                throw new Exception();
            }
        } catch (Exception e) {
            AdController.log("EventLogger", "\u8bb0\u5f55Event \u5931\u8d25ex" + e.toString());
        }
    }
}
