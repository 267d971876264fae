/*
 * The operations CallServerInterceptor drives on a connection, in order: write headers, optionally
 * create a body sink and flush, finish the request, read headers (expectContinue for the
 * 100-continue case), then open the response body.
 */
package app.http;

import java.net.ProtocolException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealResponseBody;

import okhttp3.internal.http2.StreamResetException;

import okio.Sink;

public interface HttpCodec {
    void cancel();

    Sink createRequestBody(Request request, long contentLength);

    void finishRequest();

    void flushRequest();

    RealResponseBody openResponseBody(Response response);

    Response.Builder readResponseHeaders(boolean expectContinue) throws ProtocolException, StreamResetException;

    void writeRequestHeaders(Request request) throws okhttp3.internal.http2.ConnectionShutdownException;
}
