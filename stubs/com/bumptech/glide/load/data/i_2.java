package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

import bitmaps.RewindableInputStream;

/**
 * Stand-in for Glide's InputStreamRewinder and ParcelFileDescriptorRewinder: keeps a marked stream
 * in {@link #b}, or a descriptor that {@link #e()} seeks back to its start.
 */
public final class i_2 {
    private static final int MARK_LIMIT = 5 * 1024 * 1024;

    public final RewindableInputStream b;
    private final ParcelFileDescriptor descriptor;

    public i_2(InputStream stream, ArrayPool pool) {
        b = new RewindableInputStream(stream, pool);
        b.mark(MARK_LIMIT);
        descriptor = null;
    }

    public i_2(ParcelFileDescriptor descriptor) {
        b = null;
        this.descriptor = descriptor;
    }

    public ParcelFileDescriptor e() throws IOException {
        try {
            Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
        return descriptor;
    }
}
