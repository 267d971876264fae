/*
 * Records ad revenue. For each ad, unless the user check holds status 1, it queues an
 * AdShowRecorder on one background thread. Each positive price is then sent through DoodleBI at
 * once and also added to two running totals in SharedPreferences. A total is reported and reset
 * once it reaches its threshold. The pending-record method keeps the last five ads of a request
 * and saves the request as JSON. Both methods use the prefs field, so it must be assigned before
 * they run.
 */
package com.doodlemobile.doodle_bi;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.model.AdRequest;
import okhttp3.OkHttpClient;

public final class AdRevenueReporter {
    public static AdRevenueReporter instance;
    public final boolean enabled;

    /**
     * A single thread, so queued AdShowRecorder tasks run one at a time in the order they were
     * submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public OkHttpClient httpClient;

    public String appVersion = "";

    public String abTestVersion3;
    public String recordUrl;

    public String abTestVersion1;
    public String abTestVersion2;

    public volatile String currentAdId = null;
    public volatile String androidId = null;

    public String afId = null;
    public String appId = null;
    public String location = null;
    public int adPlacement = 0;

    public SharedPreferences prefs = null;

    public AdRevenueReporter() {
        enabled = true;
    }

    /**
     * When enabled, UserExistenceChecker.instance must be set. prefs must be set for any positive
     * price. A price of zero or less skips all Firebase and AppsFlyer reporting.
     */
    public final void reportAdRevenue(boolean rewarded, int placement, int networkType, float price, String encryptedCpm, String currency, boolean impression, String placementId, String provider2) {
        if (enabled) {
            float reportedPrice = price;
            // Network type 6 is queued with price 0. The totals below still add the original price.
            if (networkType == 6) {
                reportedPrice = 0;
            }

            UserExistenceChecker checker = UserExistenceChecker.instance;

            // -1 means the status has not been loaded yet. It is read from preferences once,
            // defaulting to 0, and then cached on the checker.
            if (checker.userStatus == -1) {
                checker.userStatus = checker.prefs.getInt("BI_CHECK_USER_KEY", 0);
            }

            if (checker.userStatus != 1) {
                executor.execute(new AdShowRecorder(this, false, rewarded, placement, networkType, reportedPrice, encryptedCpm, currency, impression, placementId, provider2));
            }
        }

        if (price > 0) {
            float taiji_troasCacheTotal = prefs.getFloat("TAIJI_TROAS_CACHE", 0);
            taiji_troasCacheTotal += price;//累积

            // Example: a stored 0.004 plus a price of 0.005 gives 0.009, which is below 0.01, so
            // it is saved. A next price of 0.003 makes 0.012, which is reported and resets the
            // cache to 0.
            if (taiji_troasCacheTotal >= 0.01f) { // 阈值超过 逻辑

                DoodleBI.getInstance().LogTaichiTroasFirebaseAdRevenueEvent(taiji_troasCacheTotal);// 上报

                prefs.edit().putFloat("TAIJI_TROAS_CACHE", 0).apply();//clear
            } else { // 阈值没超过 逻辑
                prefs.edit().putFloat("TAIJI_TROAS_CACHE", taiji_troasCacheTotal).apply();
            }

        }

        Log.d("BI_FIREBASE", "ad price is " + price);

        if (price > 0) {
            Log.d("BI_FIREBASE", "firebase log");
            DoodleBI.getInstance().LogAroFirebaseAdRevenueEvent(price);

        } else {
            Log.d("BI_FIREBASE", "no no no log");
        }

        //fbvo
        if (price > 0) {
            float fbvo_troasCacheTotal = prefs.getFloat("FBVO_TROAS_CACHE", 0);
            fbvo_troasCacheTotal += price;//累积

            // Same scheme with a 0.2 threshold: a stored 0.15 plus 0.08 gives 0.23, which is
            // reported to AppsFlyer and cleared.
            if (fbvo_troasCacheTotal >= 0.2f) { // 阈值超过 逻辑

                DoodleBI.getInstance().LogFbvoAppsflyerAdRevenueEvent(fbvo_troasCacheTotal);// 上报

                prefs.edit().putFloat("FBVO_TROAS_CACHE", 0).apply();//clear
            } else { // 阈值没超过 逻辑
                prefs.edit().putFloat("FBVO_TROAS_CACHE", fbvo_troasCacheTotal).apply();
            }

        }
    }



    /**
     * Example: with eight ads, subList(3, 8) keeps indices 3 to 7, the five newest. Five or fewer
     * ads are left as they are.
     */
    public final void savePendingRecord(AdRequest request) {
        if (request.getAdList().size() > 5) {
            request.setAdList(request.getAdList().subList(request.getAdList().size() - 5, request.getAdList().size()));
        }
        Gson gson = new Gson();
        Type type = new AdRecordListToken().getType();
        String json = gson.toJson(request, type);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("AD_REQ_PENDING_RECORD_KEY2", json);
        editor.apply();
    }
}
