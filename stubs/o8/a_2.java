package o8;

/**
 * Stands for OkHttp 3's Util (minified name), for the dead app/http copy: c is the empty response
 * body.
 */
public final class a_2 {
    public static final n8.k0_2 c = new n8.k0_2(0);
}
