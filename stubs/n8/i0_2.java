package n8;

/**
 * Stands for OkHttp 3's Response.Builder (minified name), for the dead app/http copy: request a,
 * handshake e, body g, sent and received times k and l; a() builds the response.
 */
public final class i0_2 {
    public e0_2 a;
    public int code;
    public Headers headers = new Headers();
    public Object e;
    public m0_2 g;
    public long k;
    public long l;

    public i0_2() {
    }

    public i0_2(j0_2 response) {
        this.a = response.a;
        this.code = response.h;
        this.headers = response.headers;
        this.g = response.l;
    }

    public j0_2 a() {
        return new j0_2(this);
    }
}
