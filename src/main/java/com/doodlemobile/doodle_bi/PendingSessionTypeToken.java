/*
 * Gson type token for parsing the saved pending Session JSON.
 */
package com.doodlemobile.doodle_bi;

import com.google.gson.reflect.TypeToken;

import sessiondata.Session;

class PendingSessionTypeToken extends TypeToken<Session> {
    public PendingSessionTypeToken() {}
}
