/*
 * IOException for storage failures, with messages built from a status code or from byte counts.
 * Overloads with three arguments are chosen by the third type: a Throwable cause or a long
 * breakpoint. For example, ("read failed", 404, e) reads "read failed, status code: 404".
 */
package app.codec;

import java.io.IOException;

public final class StorageException extends IOException {
    public StorageException(String message) {
        super(message);
    }

    public StorageException(String message, int status, IOException e) {
        super(message + ", status code: " + status, e);
    }

    public StorageException(long freeSpace, long breakpoint, Throwable cause) {
        // The required space in this message is always the fixed text 4096, whatever the real
        // requirement was.
        super("The file is too large to store, breakpoint in bytes:  " + breakpoint + ", required space in bytes: 4096, but free space in bytes: " + freeSpace, cause);
    }
    /**
     * The argument order here is free space, required space, then breakpoint. This differs from
     * the Throwable overload, where the second long is the breakpoint.
     */
    public StorageException(long freeSpace, long requiredSpace, long breakpoint) {
        super("The file is too large to store, breakpoint in bytes:  " + breakpoint + ", required space in bytes: " + requiredSpace + ", but free space in bytes: " + freeSpace);
    }
}
