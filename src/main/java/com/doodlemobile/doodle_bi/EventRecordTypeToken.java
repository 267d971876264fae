/*
 * Gson type token for serializing one EventRecord to JSON.
 */
package com.doodlemobile.doodle_bi;

import com.google.gson.reflect.TypeToken;

import eventdata.EventRecord;

class EventRecordTypeToken extends TypeToken<EventRecord> {
    public EventRecordTypeToken() {}
}
