package r8;

/**
 * Stands for OkHttp 3's RealInterceptorChain (minified name), for the dead app/http copy: stream
 * allocation b, codec c, connection d, request f.
 */
public final class f_2 {
    public q8.g_2 b;
    public app.http.HttpCodec c;
    public q8.RealConnection d;
    public okhttp3.Request f;
}
