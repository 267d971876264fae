/*
 * Holds one ad event as a Gson-serialisable record. The constructor fills the fields that describe
 * the ad. The attempt count and the three numbered A/B test strings start at 0 and empty and are
 * set later through setters. Each field is written under the JSON key in its @SerializedName
 * annotation, so renaming a Java field leaves the payload unchanged, but changing an annotation
 * string changes the wire format.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class AdRecord {
    @SerializedName("ad_provider") private int adProvider;
    @SerializedName("ad_type") private int adType;
    @SerializedName("ad_scenario") private int adScenario;
    @SerializedName("location") private String location;
    @SerializedName("ecpm") private float ecpm;
    @SerializedName("en_ecpm") private String enEcpm;
    @SerializedName("cur_code") private String curCode;
    @SerializedName("impression") private boolean impression;
    @SerializedName("session_id") private String sessionId;
    @SerializedName("ab_test_version") private String abTestVersion;
    @SerializedName("placement_id") private String placementId;
    @SerializedName("ad_provider_2") private String adProvider2;
    /**
     * Starts at 0 and changes only through setAttempt; getAttempt is the only getter in this
     * class.
     */
    @SerializedName("attempt") private int attempt = 0;

    /**
     * Defaults to the empty string instead of null, so with Gson's default settings the key is
     * still written when no setter is called.
     */
    @SerializedName("ab_test_version_1") private String abTestVersion1="";

    @SerializedName("ab_test_version_2") private String abTestVersion2="";

    @SerializedName("ab_test_version_3") private String abTestVersion3="";

    /**
     * 版本号
     **/
    @SerializedName("version") private int version=7;

    /**
     * Copies all twelve arguments as given, with no null or range checks; the numbered A/B slots,
     * attempt and version keep their field defaults.
     */
    public AdRecord(final int adProvider, final int adType, final int adScenario, final String location, final float ecpm,
                    final String enEcpm, final String curCode, final boolean impression, final String sessionId,
                    final String abTestVersion, final String placementId, final String adProvider2){
        this.adProvider =adProvider;
        this.adType = adType;
        this.adScenario =adScenario;
        this.location =location;
        this.ecpm = ecpm;
        this.enEcpm =enEcpm;
        this.curCode =curCode;
        this.impression = impression;
        this.sessionId =sessionId;
        this.abTestVersion =abTestVersion;
        this.placementId =placementId;
        this.adProvider2 = adProvider2;
    }

    public int getAttempt() {
        return attempt;
    }

    public void setAbTestVersion1(String abTestVersion1) {
        this.abTestVersion1 = abTestVersion1;
    }

    public void setAbTestVersion2(String abTestVersion2) {
        this.abTestVersion2 = abTestVersion2;
    }

    public void setAbTestVersion3(String abTestVersion3) {
        this.abTestVersion3 = abTestVersion3;
    }

    public void setAttempt(int attempt) {
        this.attempt = attempt;
    }
}
