/*
 * Builds one AdRecord from an ad show or a purchase and appends it to any AdRequest still waiting
 * in shared preferences. It then POSTs the whole request as JSON to the reporter's record URL.
 * Location, version tags, IDs and the current session ID are read from the reporter when the task
 * runs, not when it is created. On HTTP 200 the stored request is cleared. Otherwise the
 * reporter's savePendingRecord keeps it, so unsent records pile up and go out with the next show.
 */
package com.doodlemobile.doodle_bi;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.List;

import enums.EnumOrdinals;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import app.ads.AdController;
import app.model.AdRecord;
import app.model.AdRequest;

public final class AdShowRecorder implements Runnable {

    public final boolean purchase;
    public final boolean rewarded;
    public final int placement;
    public final int networkType;
    public final float revenue;
    public final String encryptedCpm;
    public final String currency;
    public final boolean impression;
    public final String placementId;
    public final String provider2;
    public final AdRevenueReporter owner;

    /**
     * Purchases pass networkType 0 and placement as the user level. placementId may be null and is
     * passed through unchanged.
     */
    public AdShowRecorder(AdRevenueReporter owner, boolean purchase, boolean rewarded,
                          int placement, int networkType, float revenue,
                          String encryptedCpm, String currency, boolean impression,
                          @Nullable String placementId, String provider2) {
        this.owner = owner;
        this.purchase = purchase;
        this.rewarded = rewarded;
        this.placement = placement;
        this.networkType = networkType;
        this.revenue = revenue;
        this.encryptedCpm = encryptedCpm;
        this.currency = currency;
        this.impression = impression;
        this.placementId = placementId;
        this.provider2 = provider2;
    }

    @Override
    public final void run() {
        AdController.log("AdShowRecorder", "记录广告 1");

        // Purchases report -1; otherwise the network type's ordinal maps to the reported provider.
        int rewardedValue = rewarded ? 1 : 0;
        // A purchase entry reports provider -1 with ad type -1, whatever the network type.
        int provider;
        if (purchase) {
            provider = -1;
            rewardedValue = -1;
        } else if (networkType != 0) {
            // Maps the network type's ordinal to the reported provider: 1 and 5 both give 2, 2 gives 1, 8
            // gives 5. Unlisted ordinals give -100.
            switch (EnumOrdinals.ordinal(networkType)) {
                case 0:
                    provider = 0;
                    break;
                case 1:
                    provider = 2;
                    break;
                case 2:
                    provider = 1;
                    break;
                case 3:
                    provider = 3;
                    break;
                case 4:
                    provider = 4;
                    break;
                case 5:
                    provider = 2;
                    break;
                case 8:
                    provider = 5;
                    break;
                default:
                    provider = -100;
                    break;
            }
        } else {
            // Network type 0 means none was set and is reported as -100.
            provider = -100;
        }
        // If DoodleBI has no session yet, getCurrSessionID returns null and the record carries
        // null.
        AdRecord record = new AdRecord(provider, rewardedValue,
                placement, owner.location, revenue, encryptedCpm, currency, impression,
                DoodleBI.getInstance().getCurrSessionID(), owner.appVersion, placementId, provider2
        );

        // The three A/B tags are whatever setABVersion last stored, or null if it was never
        // called.
        record.setAbTestVersion1(owner.abTestVersion1);
        record.setAbTestVersion2(owner.abTestVersion2);
        record.setAbTestVersion3(owner.abTestVersion3);

        // Records left from earlier failed sends are loaded so this record travels with them. An
        // empty string means nothing is pending.
        String adReqStr = owner.prefs.getString("AD_REQ_PENDING_RECORD_KEY2", "");
        Gson gson = new Gson();
        AdRequest savedReq;
        if (adReqStr.length() > 0) {
            savedReq = gson.fromJson(adReqStr, new PendingRecordListToken().getType());
        } else {
            savedReq = new AdRequest();
        }
        // IDs are refreshed from the reporter on each send; AdIdFetcher sets the Android ID.
        savedReq.setAndroidId(owner.androidId);
        savedReq.setGadId(owner.currentAdId);
        savedReq.setAfId(owner.afId);
        savedReq.setAppId(owner.appId);
        List<AdRecord> adList = savedReq.getAdList();
        // Each record already pending has been sent before, so its attempt count goes up by one. A
        // record left over from two failed sends has been raised twice by now.
        for (AdRecord a : adList){
            a.setAttempt(a.getAttempt() + 1);
        }
        // The new record is added after the loop, so its own attempt value stays as AdRecord sets
        // it.
        adList.add(record);

        gson = new Gson();
        String json = gson.toJson(savedReq, new AdRecordListToken().getType());
        AdController.log("AdShowRecorder", "记录广告 " + json);

        try {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            Request.Builder bi = new Request.Builder();
            bi.url(owner.recordUrl);
            bi.method("POST", body);
            Request request = bi.build();
            // The synchronous call blocks this worker until the server answers, so the preference
            // is updated only once the outcome is known.
            Response response = owner.httpClient.newCall(request).execute();

            // Only status 200 counts as success. Any other code, even another 2xx, keeps the whole
            // request, new record included, for the next attempt.
            if (response.code() != 200) {
                AdController.log("AdShowRecorder", "记录广告 失败" + response.toString());
                owner.savePendingRecord(savedReq);
            } else {
                AdController.log("AdShowRecorder", "记录广告 成功" + response.toString());
                SharedPreferences.Editor editor = owner.prefs.edit();
                // The key is cleared to an empty string rather than removed, which the length
                // check above treats as nothing pending.
                editor.putString("AD_REQ_PENDING_RECORD_KEY2", "");
                editor.apply();
            }
        } catch (Exception e) {
            // Network and serialization errors also keep the request, and savedReq already holds
            // the new record.
            e.printStackTrace();
            AdController.log("AdShowRecorder", "记录广告 失败ex");
            owner.savePendingRecord(savedReq);
        }
    }

}
