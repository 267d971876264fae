/*
 * Gson type token for the String-to-Session map that storeUploadSessions writes to preferences.
 */
package com.doodlemobile.doodle_bi;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import sessiondata.Session;

class UploadSessionsTypeToken extends TypeToken<ConcurrentHashMap<String, Session>> {
    public UploadSessionsTypeToken() {}
}
