package datastore;

/** Stand-in for DataStore's CorruptionHandler: the data to use instead of corrupt data. */
public interface CorruptionHandler {
    Object apply(CorruptionException exception);
}
