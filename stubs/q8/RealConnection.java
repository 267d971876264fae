package q8;

/**
 * Stands for OkHttp 3's RealConnection, for the dead app/http copy: handshake f, HTTP/2 connection
 * h (null for HTTP/1).
 */
public final class RealConnection {
    public okhttp3.Handshake f;
    public Object h;
}
