package b8;

/**
 * Stands for an OkHttp 3 default held by the dead app/http copy (minified name); kind as given.
 */
public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
