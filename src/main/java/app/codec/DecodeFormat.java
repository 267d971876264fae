package app.codec;

public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    /**
     * DEFAULT aliases PREFER_ARGB_8888. Changing it affects every caller that relies on the
     * default.
     */
    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;

    DecodeFormat() {
    }
}
