/*
 * Holds one ad slot's settings. Type, unit id, name and floor are fixed, while ecpm, encryptedCpm
 * and currency stay writable. The shorter constructors chain to the full one with type 1, a null
 * name, and -1 for both ecpm and floor.
 */
package app.ads;

public final class AdConfig implements SlotInfo {
    public final int type;
    public final String unitId;
    public float ecpm;
    public final String name;
    public final float floor;
    public String encryptedCpm;
    public String currency;

    public AdConfig(String unitId) {
        this(1, unitId, null);
    }

    public final String getUnitId() {
        return this.unitId;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    /**
     * Reports the fixed floor, not the writable ecpm field that AdItem ordering reads.
     */
    @Override
    public final float getEcpm() {
        return this.floor;
    }

    public final String getName() {
        return this.name;
    }

    public AdConfig(int type, String unitId, String name) {
        this(type, unitId, name, -1.0f, -1.0f, 0);
    }

    public AdConfig(int type, String unitId, String name, float ecpm, float floor, int reserved) {
        this.type = type;
        this.unitId = unitId;
        this.name = name;
        this.ecpm = ecpm;
        this.floor = floor;
    }
}
