/*
 * Gson type token for serializing a SessionRecord to JSON for upload.
 */
package com.doodlemobile.doodle_bi;

import com.google.gson.reflect.TypeToken;

import sessiondata.SessionRecord;

class SessionRecordTypeToken extends TypeToken<SessionRecord> {
    public SessionRecordTypeToken() {}
}
