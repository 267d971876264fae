package x8;

/**
 * Stands for Okio's Sink (minified name), for the dead app/http copy: F(source, n) takes n bytes
 * from the buffer; b() is its timeout.
 */
public interface u_2 {
    x_2 b();

    void close();

    void flush();

    void F(e_2 source, long byteCount);
}
