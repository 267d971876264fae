package daynight;

/** Stand-in for appcompat's TwilightManager.TwilightState. */
public final class SunState {
    public boolean isNight;
    public long nextUpdate;
}
