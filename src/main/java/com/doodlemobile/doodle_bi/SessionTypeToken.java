/*
 * Gson type token for serializing the current Session into preferences.
 */
package com.doodlemobile.doodle_bi;

import com.google.gson.reflect.TypeToken;

import sessiondata.Session;

class SessionTypeToken extends TypeToken<Session> {
    public SessionTypeToken() {}
}
