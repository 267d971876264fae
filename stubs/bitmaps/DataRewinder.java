package bitmaps;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Glide's InputStreamRewinder and ParcelFileDescriptorRewinder: keeps a marked stream
 * in {@link #stream}, or a descriptor that {@link #rewindAndGet()} seeks back to its start.
 */
public final class DataRewinder {
    private static final int MARK_LIMIT = 5 * 1024 * 1024;

    public final RewindableInputStream stream;
    private final ParcelFileDescriptor descriptor;

    public DataRewinder(InputStream stream, ArrayPool pool) {
        this.stream = new RewindableInputStream(stream, pool);
        this.stream.mark(MARK_LIMIT);
        descriptor = null;
    }

    public DataRewinder(ParcelFileDescriptor descriptor) {
        stream = null;
        this.descriptor = descriptor;
    }

    public ParcelFileDescriptor rewindAndGet() throws IOException {
        try {
            Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
        return descriptor;
    }
}
