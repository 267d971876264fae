package app.network;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;

public final class RequestBodies {
    /**
     * The content as UTF-8 text of the given type (OkHttp's RequestBody.create).
     */
    public static RequestBody create(MediaType type, String content) {
        okhttp3.RequestBody body = okhttp3.RequestBody.create(type, content);
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                body.writeTo(sink);
            }
        };
    }
}
