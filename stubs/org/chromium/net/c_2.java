package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

/** Stand-in for Cronet's UploadDataProviders.FileChannelProvider. */
public interface c_2 {
    FileChannel m() throws IOException;
}
