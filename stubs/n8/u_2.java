package n8;

/**
 * Stands for OkHttp 3's Interceptor (minified name), for the dead app/http copy: one step of a
 * call, handed the chain, answering with the response.
 */
public interface u_2 {
    j0_2 a(r8.f_2 chain);
}
