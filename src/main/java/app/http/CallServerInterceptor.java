/*
 * Runs the network exchange for one request over the chain's HttpCodec. It writes the request
 * headers, then writes a body only when the method permits one and the request has one. It reads
 * response headers, replaces a single 100 interim response with the next header block, and
 * attaches either the codec's response body or an empty one. Any Throwable, checked or not, is
 * rethrown unchanged through rethrowUnchecked.
 */
package app.http;

import app.holder.StringUtils;

import java.net.ProtocolException;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import n8.Interceptor;

import okhttp3.internal.Util;
import okio.BufferedSink;
import okio.Okio;

public final class CallServerInterceptor implements Interceptor {
    private final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public final Response intercept(r8.RealInterceptorChain chain) {
        try {
            // Taken before any bytes are written and used as the sent time for both the first
            // response and the one that replaces a 100.
            long currentTimeMillis = System.currentTimeMillis();
            HttpCodec httpCodec = chain.c;
            Request request = chain.request;
            httpCodec.writeRequestHeaders(request);
            // A body is sent only when the method permits one; otherwise request.body() is
            // ignored.
            boolean permitsBody = okhttp3.internal.http.HttpMethod.permitsRequestBody(request.method());
            q8.StreamAllocation streams = chain.streamAllocation;
            Response.Builder responseBuilder = null;
            if (permitsBody) {
                RequestBody requestBody = request.body();
                if (requestBody != null) {
                    // With Expect: 100-continue, the headers are flushed and response headers are
                    // read at once. A null builder means the body is written next; a non-null one
                    // means the codec already has a response, so the body is not sent.
                    if ("100-continue".equalsIgnoreCase(request.header("Expect"))) {
                        httpCodec.flushRequest();
                        responseBuilder = httpCodec.readResponseHeaders(true);
                    }
                    if (responseBuilder == null) {
                        long contentLength = requestBody.contentLength();
                        // Closing the Okio buffer pushes any buffered bytes into the codec's sink
                        // and then closes it, so close must follow writeTo.
                        ForwardingSink requestBodyOut = new ForwardingSink(httpCodec.createRequestBody(request, contentLength));
                        BufferedSink bufferedBody = Okio.buffer(requestBodyOut);
                        requestBody.writeTo(bufferedBody);
                        bufferedBody.close();
                    } else if (chain.d.h == null) {
                        streams.e();
                    }
                }
            }
            // Runs whether or not a body was written, and always before the final header read.
            httpCodec.finishRequest();
            // A builder already obtained during the 100-continue read is reused instead of reading
            // again.
            if (responseBuilder == null) {
                responseBuilder = httpCodec.readResponseHeaders(false);
            }
            responseBuilder.request(request);
            responseBuilder.handshake(streams.connection().handshake);
            responseBuilder.sentRequestAtMillis(currentTimeMillis);
            responseBuilder.receivedResponseAtMillis(System.currentTimeMillis());
            Response response = responseBuilder.build();
            int code = response.code();
            // Only one interim 100 is skipped. The replacement keeps the original sent time and
            // gets a fresh received time.
            if (code == 100) {
                Response.Builder continueBuilder = httpCodec.readResponseHeaders(false);
                continueBuilder.request(request);
                continueBuilder.handshake(streams.connection().handshake);
                continueBuilder.sentRequestAtMillis(currentTimeMillis);
                continueBuilder.receivedResponseAtMillis(System.currentTimeMillis());
                response = continueBuilder.build();
                code = response.code();
            }
            Response finalResponse;
            // For a WebSocket 101, the codec's response body is never opened; Util.EMPTY_RESPONSE is used
            // instead.
            if (this.forWebSocket && code == 101) {
                Response.Builder builder = response.newBuilder();
                builder.body(Util.EMPTY_RESPONSE);
                finalResponse = builder.build();
            } else {
                Response.Builder builder = response.newBuilder();
                builder.body(httpCodec.openResponseBody(response));
                finalResponse = builder.build();
            }
            // Either side asking for Connection: close, in any letter case, is enough.
            if ("close".equalsIgnoreCase(finalResponse.request().header("Connection")) || "close".equalsIgnoreCase(finalResponse.header("Connection"))) {
                streams.e();
            }
            // A 204 or 205 must not declare a body. An unknown length (-1) or 0 passes, while a
            // length of 5 throws ProtocolException.
            if (code == 204 || code == 205) {
                ResponseBody responseBody = finalResponse.body();
                if (responseBody.contentLength() > 0L) {
                    throw new ProtocolException(StringUtils.builder(code, "HTTP ", " had non-zero Content-Length: ").append(responseBody.contentLength()).toString());
                }
            }
            return finalResponse;
        } catch (Throwable thrown) {
            // No wrapping takes place, so an IOException reaches the caller as itself.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions pass through a method that does not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and never checked at run time; the RuntimeException return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
