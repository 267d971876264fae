package n8;

/**
 * Stands for OkHttp 3's Interceptor, for the dead app/http copy: one step of a call, handed the
 * chain, answering with the response. OkHttp 4's Interceptor.Chain holds no stream allocation or
 * codec, so this one stays.
 */
public interface Interceptor {
    okhttp3.Response intercept(r8.RealInterceptorChain chain);
}
