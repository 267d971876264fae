/*
 * Minimal slot view: an ad type code and an eCPM value.
 */
package app.ads;

public interface SlotInfo {
    int getType();

    float getEcpm();
}
