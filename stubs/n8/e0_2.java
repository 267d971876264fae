package n8;

/**
 * Stands for OkHttp 3's Request (minified name), for the dead app/http copy: method b, headers c,
 * body d.
 */
public final class e0_2 {
    public final String b;
    public final Headers c;
    public final h0_2 d;

    public e0_2(String method, Headers headers, h0_2 body) {
        this.b = method;
        this.c = headers;
        this.d = body;
    }
}
