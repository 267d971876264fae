package app.http;

import java.net.ProtocolException;

import n8.e0_2;
import n8.i0_2;
import n8.j0_2;
import n8.k0_2;

import t8.c0_2;

import x8.u_2;

public interface HttpCodec {
    void cancel();

    u_2 createRequestBody(e0_2 request, long contentLength);

    void finishRequest();

    void flushRequest();

    k0_2 openResponseBody(j0_2 response);

    /**
     * Called with true only after flushRequest for Expect: 100-continue; otherwise called with
     * false.
     */
    i0_2 readResponseHeaders(boolean expectContinue) throws ProtocolException, c0_2;

    void writeRequestHeaders(e0_2 request) throws t8.a_2;
}
