package r8;

/**
 * Stands for OkHttp 3's RealInterceptorChain, for the dead app/http copy: its stream allocation,
 * codec c, connection d and request.
 */
public final class RealInterceptorChain {
    public q8.StreamAllocation streamAllocation;
    public app.http.HttpCodec c;
    public q8.RealConnection d;
    public okhttp3.Request request;
}
