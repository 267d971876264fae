package q8;

/**
 * Stands for OkHttp 3's StreamAllocation (minified name), for the dead app/http copy: a() its
 * connection, e() takes no new streams on it.
 */
public final class g_2 {
    public final RealConnection connection;
    public boolean noNewStreams;

    public g_2(RealConnection connection) {
        this.connection = connection;
    }

    public RealConnection a() {
        return connection;
    }

    public void e() {
        noNewStreams = true;
    }
}
