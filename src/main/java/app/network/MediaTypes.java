package app.network;

import okhttp3.MediaType;

public final class MediaTypes {
    /**
     * OkHttp's MediaType.parse: null for text that is no media type.
     */
    public static MediaType parse(String text) {
        return MediaType.parse(text);
    }
}
