package app.codec;

import java.io.File;

public interface FileEncoder {

    /**
     * Writes data into file under the given options and reports the outcome as a boolean.
     */
    boolean encode(Object data, File file, Options options);
}
