/*
 * Gson type token AdShowRecorder uses to parse stored pending AdRequests.
 */
package com.doodlemobile.doodle_bi;

import com.google.gson.reflect.TypeToken;

import app.model.AdRequest;

class PendingRecordListToken extends TypeToken<AdRequest> {
    public PendingRecordListToken() {}
}
