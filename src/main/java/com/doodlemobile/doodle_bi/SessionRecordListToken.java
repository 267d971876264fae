/*
 * Gson type token describing the AdRequest type for Gson conversions.
 */
package com.doodlemobile.doodle_bi;

import com.google.gson.reflect.TypeToken;

import app.model.AdRequest;

class SessionRecordListToken extends TypeToken<AdRequest> {
    public SessionRecordListToken() {}
}
