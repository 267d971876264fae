/*
 * Bundles AdRecord entries with app and device identifiers into one Gson request whose event name
 * defaults to record_ad; callers either add to the list from getAdList or replace it with
 * setAdList.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
    @SerializedName("app_id") private String appId;
    @SerializedName("android_id") private String androidId;
    @SerializedName("gad_id") private String gadId;
    @SerializedName("af_id") private String afId;
    @SerializedName("doodle_event") private String doodleEvent="record_ad";
    @SerializedName("ad_list") private List<AdRecord> adList = new ArrayList<>();

    public AdRequest(){
    }

    /**
     * Returns the live list, not a copy, so adding to it changes what is serialised.
     */
    public List getAdList() {
        return adList;
    }

    public void setAfId(String afId) {
        this.afId = afId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAdList(List adList) {
        this.adList = adList;
    }

    public void setGadId(String gadId) {
        this.gadId = gadId;
    }
}
