package q8;

/**
 * Stands for OkHttp 3's RealConnection, for the dead app/http copy: its handshake, and its HTTP/2
 * connection h (null for HTTP/1).
 */
public final class RealConnection {
    public okhttp3.Handshake handshake;
    public Object h;
}
