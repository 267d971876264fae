package n8;

/**
 * Stands for OkHttp 3's Response (minified name), for the dead app/http copy: request a, code h,
 * headers, body l.
 */
public final class j0_2 {
    public final e0_2 a;
    public final int h;
    public final Headers headers;
    public final m0_2 l;

    public j0_2(i0_2 builder) {
        this.a = builder.a;
        this.h = builder.code;
        this.headers = builder.headers;
        this.l = builder.g;
    }

    public String c(String name) {
        return headers.c(name);
    }
}
