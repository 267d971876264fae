/*
 * Immutable description of one banner slot that also answers SlotInfo's type and eCPM queries.
 * getEcpm widens the whole-number eCPM to a float, so 35 becomes 35.0.
 */
package app.ads;

/**
 * One banner slot: the network kind (1 AdMob, 8 Facebook bidding), the unit or app id, its eCPM in the bidding
 * waterfall and, for bidding, the placement id.
 */
public final class BannerAdConfig implements SlotInfo {
    public final int kind;
    public final String unitId;
    public final int ecpm;
    public final String placementId;

    public BannerAdConfig(int kind, String unitId, int ecpm, String placementId) {
        this.kind = kind;
        this.unitId = unitId;
        this.ecpm = ecpm;
        this.placementId = placementId;
    }

    @Override
    public int getType() {
        return this.kind;
    }

    @Override
    public float getEcpm() {
        return this.ecpm;
    }

    /**
     * Returns the same unitId field, under the name app id.
     */
    public String getAppId() {
        return this.unitId;
    }

    public String getPlacementId() {
        return this.placementId;
    }
}
