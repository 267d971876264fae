package bitmaps;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** Stand-in for Glide's RecyclableBufferedInputStream: a buffered stream whose mark limit and buffer are visible. */
public class RewindableInputStream extends BufferedInputStream {
    /**
     * Pool unused; Glide's stream borrows its buffer from the pool.
     */
    public RewindableInputStream(InputStream in, ArrayPool pool) {
        super(in);
    }

    public synchronized int getMarkLimit() {
        return marklimit;
    }

    public synchronized void setMarkLimit(int limit) {
        marklimit = limit;
    }

    public synchronized byte[] getBuffer() {
        return buf;
    }
}
