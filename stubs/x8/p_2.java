package x8;

/**
 * Stands for Okio's RealBufferedSink (minified name), for the dead app/http copy: gathers what is
 * written in a buffer and hands it to the sink when closed.
 */
public final class p_2 {
    public final e_2 buffer = new e_2();
    public final u_2 sink;

    public p_2(u_2 sink) {
        this.sink = sink;
    }

    public void close() {
        sink.F(buffer, buffer.bytes.size());
        sink.close();
    }
}
