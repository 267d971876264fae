package app.http;

import app.holder.StringUtils;

import java.net.ProtocolException;
import java.util.logging.Logger;

import n8.e0_2;
import n8.h0_2;
import n8.i0_2;
import n8.j0_2;
import n8.m0_2;
import n8.u_2;

import x8.m_2;
import x8.p_2;

/**
 * Writes the request through chain.c and builds the response from what it reads back.
 */
public final class CallServerInterceptor implements u_2 {
    private final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public final j0_2 a(r8.f_2 chain) {
        try {
            // The sent time is taken before the headers are written; the received time is taken
            // after the headers are read.
            long currentTimeMillis = System.currentTimeMillis();
            HttpCodec httpCodec = chain.c;
            e0_2 request = chain.f;
            httpCodec.writeRequestHeaders(request);
            // A body is sent only when the method permits one; otherwise request.d is
            // ignored.
            boolean permitsBody = okhttp3.internal.http.HttpMethod.permitsRequestBody(request.b);
            q8.g_2 streams = chain.b;
            i0_2 responseBuilder = null;
            if (permitsBody) {
                h0_2 requestBody = request.d;
                if (requestBody != null) {
                    // With Expect: 100-continue, the headers are flushed and the server's reply is
                    // read first. A non-null builder means the body is skipped.
                    if ("100-continue".equalsIgnoreCase(request.c.c("Expect"))) {
                        httpCodec.flushRequest();
                        responseBuilder = httpCodec.readResponseHeaders(true);
                    }
                    if (responseBuilder == null) {
                        long contentLength = requestBody.a();
                        ForwardingSink requestBodyOut = new ForwardingSink(httpCodec.createRequestBody(request, contentLength));
                        Logger logger = m_2.a;
                        p_2 bufferedBody = new p_2(requestBodyOut);
                        requestBody.e(bufferedBody);
                        bufferedBody.close();
                    } else if (chain.d.h == null) {
                        streams.e();
                    }
                }
            }
            // Runs even when no body was written.
            httpCodec.finishRequest();
            if (responseBuilder == null) {
                responseBuilder = httpCodec.readResponseHeaders(false);
            }
            responseBuilder.a = request;
            responseBuilder.e = streams.a().f;
            responseBuilder.k = currentTimeMillis;
            responseBuilder.l = System.currentTimeMillis();
            j0_2 response = responseBuilder.a();
            int code = response.h;
            // An interim 100 is dropped, and the next headers on the same stream become the
            // response.
            if (code == 100) {
                i0_2 continueBuilder = httpCodec.readResponseHeaders(false);
                continueBuilder.a = request;
                continueBuilder.e = streams.a().f;
                continueBuilder.k = currentTimeMillis;
                continueBuilder.l = System.currentTimeMillis();
                response = continueBuilder.a();
                code = response.h;
            }
            j0_2 finalResponse;
            // For a WebSocket 101, the codec's response body is never opened; o8.a_2.c is used
            // instead.
            if (this.forWebSocket && code == 101) {
                i0_2 builder = new i0_2(response);
                builder.g = o8.a_2.c;
                finalResponse = builder.a();
            } else {
                i0_2 builder = new i0_2(response);
                builder.g = httpCodec.openResponseBody(response);
                finalResponse = builder.a();
            }
            // Connection: close on either the request or the response triggers streams.e().
            if ("close".equalsIgnoreCase(finalResponse.a.c.c("Connection")) || "close".equalsIgnoreCase(finalResponse.c("Connection"))) {
                streams.e();
            }
            // 204 and 205 must have no body. For example, a 204 with Content-Length 5 throws
            // ProtocolException.
            if (code == 204 || code == 205) {
                m0_2 responseBody = finalResponse.l;
                if (responseBody.c() > 0L) {
                    throw new ProtocolException(StringUtils.builder(code, "HTTP ", " had non-zero Content-Length: ").append(responseBody.c()).toString());
                }
            }
            return finalResponse;
        } catch (Throwable thrown) {
            // Checked exceptions from the codec leave this method unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions pass through a method that does not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
