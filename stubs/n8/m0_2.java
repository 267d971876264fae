package n8;

/**
 * Stands for OkHttp 3's ResponseBody (minified name), for the dead app/http copy: c() its length.
 */
public class m0_2 {
    public final long contentLength;

    public m0_2(long contentLength) {
        this.contentLength = contentLength;
    }

    public long c() {
        return contentLength;
    }
}
