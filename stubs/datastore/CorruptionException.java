package datastore;

import java.io.IOException;

/** Stand-in for DataStore's CorruptionException. */
public class CorruptionException extends IOException {
    public CorruptionException(String message) {
        super(message);
    }
}
