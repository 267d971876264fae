package n8;

/**
 * Stands for OkHttp 3's Interceptor (minified name), for the dead app/http copy: one step of a
 * call, handed the chain, answering with the response. OkHttp 4's Interceptor.Chain holds no
 * stream allocation or codec, so this one stays.
 */
public interface u_2 {
    okhttp3.Response a(r8.f_2 chain);
}
