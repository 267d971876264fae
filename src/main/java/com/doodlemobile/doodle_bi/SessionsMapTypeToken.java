/*
 * Gson type token for a ConcurrentHashMap from String keys to Session values.
 */
package com.doodlemobile.doodle_bi;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import sessiondata.Session;

class SessionsMapTypeToken extends TypeToken<ConcurrentHashMap<String, Session>> {
    public SessionsMapTypeToken() {}
}
