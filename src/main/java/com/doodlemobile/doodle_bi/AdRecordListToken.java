/*
 * Gson type token for AdRequest, which AdShowRecorder serializes with it.
 */
package com.doodlemobile.doodle_bi;

import com.google.gson.reflect.TypeToken;

import app.model.AdRequest;

class AdRecordListToken extends TypeToken<AdRequest> {
    public AdRecordListToken() {}
}
