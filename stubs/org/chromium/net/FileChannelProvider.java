package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

/** Stand-in for Cronet's UploadDataProviders.FileChannelProvider (not served). */
public interface FileChannelProvider {
    FileChannel getChannel() throws IOException;
}
