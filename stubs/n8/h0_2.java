package n8;

/**
 * Stands for OkHttp 3's RequestBody (minified name), for the dead app/http copy: a() its length,
 * e(sink) writes it.
 */
public abstract class h0_2 {
    public abstract long a();

    public abstract void e(x8.p_2 sink);
}
