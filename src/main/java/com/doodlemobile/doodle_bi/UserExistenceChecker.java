/*
 * Shared holder of the request parameters, HTTP client and preferences that UserExistenceCheckTask
 * reads, plus userStatus, which that task sets to 1 or 2 from -1.
 */
package com.doodlemobile.doodle_bi;

import android.content.SharedPreferences;

import okhttp3.OkHttpClient;

import app.ads.AdController;

public final class UserExistenceChecker {
    public OkHttpClient httpClient;
    public volatile int userStatus = -1;  // 默认标识未知
    public SharedPreferences prefs;

    public String url;
    public String appId;
    public String channel;
    public String deviceId;
    public String userId;

    public static UserExistenceChecker instance;
    public UserExistenceChecker() {
        AdController.log("UserExistenceChecker", "UserExistenceChecker init");
    }
}
