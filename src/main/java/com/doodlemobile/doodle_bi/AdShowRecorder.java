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

/**
 * Builds one ad or purchase record, appends it to the stored pending request and posts the whole
 * request. On failure it keeps the request for the next attempt.
 */
public final class AdShowRecorder implements Runnable {

    public final boolean failed;
    public final boolean clicked;
    public final int placement;
    public final int adFormat;
    public final float revenue;
    public final String adSource;
    public final String adNetwork;
    public final boolean isReward;
    public final String adId;
    public final String adUnit;
    public final AdRevenueReporter owner;

    public AdShowRecorder(AdRevenueReporter owner, boolean failed, boolean clicked,
                          int placement, int adFormat, float revenue,
                          String adSource, String adNetwork, boolean isReward,
                          @Nullable String adId, String adUnit) {
        this.owner = owner;
        this.failed = failed;
        this.clicked = clicked;
        this.placement = placement;
        this.adFormat = adFormat;
        this.revenue = revenue;
        this.adSource = adSource;
        this.adNetwork = adNetwork;
        this.isReward = isReward;
        this.adId = adId;
        this.adUnit = adUnit;
    }

    @Override
    public final void run() {
        AdController.log("AdShowRecorder", "记录广告 1");

        // Purchases are reported as -1; otherwise the ad format ordinal is mapped to the reported type
        int clickedValue = clicked ? 1 : 0;
        // A failed or purchase entry reports type -1 with click -1, whatever the format.
        int adType;
        if (failed) {
            adType = -1;
            clickedValue = -1;
        } else if (adFormat != 0) {
            // Maps the format's ordinal to the reported type: 1 and 5 both give 2, 2 gives 1, 8
            // gives 5. Unlisted ordinals give -100.
            switch (EnumOrdinals.ordinal(adFormat)) {
                case 0:
                    adType = 0;
                    break;
                case 1:
                    adType = 2;
                    break;
                case 2:
                    adType = 1;
                    break;
                case 3:
                    adType = 3;
                    break;
                case 4:
                    adType = 4;
                    break;
                case 5:
                    adType = 2;
                    break;
                case 8:
                    adType = 5;
                    break;
                default:
                    adType = -100;
                    break;
            }
        } else {
            // Format 0 means no format was set and is reported as -100.
            adType = -100;
        }
        // DoodleBI must already exist, or the session ID lookup fails.
        AdRecord record = new AdRecord(adType, clickedValue,
                placement, owner.networkName, revenue, adSource, adNetwork, isReward,
                DoodleBI.getInstance().getCurrSessionID(), owner.lastRecord, adId, adUnit
        );

        record.setAbTestVersion1(owner.appKey);
        record.setAbTestVersion2(owner.appSecret);
        record.setAbTestVersion3(owner.userId);

        // An earlier unsent request is the base, so its records are re-sent with this one.
        String adReqStr = owner.prefs.getString("AD_REQ_PENDING_RECORD_KEY2", "");
        Gson gson = new Gson();
        AdRequest savedReq;
        if (adReqStr.length() > 0) {
            savedReq = gson.fromJson(adReqStr, new PendingRecordListToken().getType());
        } else {
            savedReq = new AdRequest();
        }
        // IDs are refreshed from the reporter on each send; currentSessionId holds the Android ID
        // set by AdIdFetcher.
        savedReq.setAndroidId(owner.currentSessionId);
        savedReq.setGadId(owner.currentAdId);
        savedReq.setAfId(owner.adUnitId);
        savedReq.setAppId(owner.placement);
        List<AdRecord> adList = savedReq.getAdList();
        // Each carried-over record counts one more try: attempts 0 and 2 become 1 and 3.
        for (AdRecord a : adList){
            a.setAttempt(a.getAttempt() + 1);
        }
        adList.add(record);

        gson = new Gson();
        String json = gson.toJson(savedReq, new AdRecordListToken().getType());
        AdController.log("AdShowRecorder", "记录广告 " + json);

        try {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            Request.Builder bi = new Request.Builder();
            bi.url(owner.deviceId);
            bi.method("POST", body);
            Request request = bi.build();
            Response response = owner.httpClient.newCall(request).execute();

            // Any status other than 200 keeps the whole list for the next record.
            if (response.code() != 200) {
                AdController.log("AdShowRecorder", "记录广告 失败" + response.toString());
                owner.savePendingRecord(savedReq);
            } else {
                AdController.log("AdShowRecorder", "记录广告 成功" + response.toString());
                // Success clears the stored request, so sent records are not sent again.
                SharedPreferences.Editor editor = owner.prefs.edit();
                editor.putString("AD_REQ_PENDING_RECORD_KEY2", "");
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AdController.log("AdShowRecorder", "记录广告 失败ex");
            // Network or build errors keep the list as a non-200 reply does.
            owner.savePendingRecord(savedReq);
        }
    }

}
