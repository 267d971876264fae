package n8;

/**
 * Stands for OkHttp 3's RealResponseBody (minified name), the body a codec opens, for the dead
 * app/http copy.
 */
public class k0_2 extends m0_2 {
    public k0_2(long contentLength) {
        super(contentLength);
    }
}
