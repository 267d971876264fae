package q8;

/**
 * Stands for OkHttp 3's StreamAllocation, for the dead app/http copy: connection() its connection,
 * e() takes no new streams on it.
 */
public final class StreamAllocation {
    public final RealConnection connection;
    public boolean noNewStreams;

    public StreamAllocation(RealConnection connection) {
        this.connection = connection;
    }

    public RealConnection connection() {
        return connection;
    }

    public void e() {
        noNewStreams = true;
    }
}
