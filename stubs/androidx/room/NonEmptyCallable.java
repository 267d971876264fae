// Stands for the subscribe step of room-rxjava2's RxRoom.createSingle (not served): it runs the
// query and fails when it finds nothing.
package androidx.room;

import java.util.concurrent.Callable;

public final class NonEmptyCallable<T> implements Callable<T> {

    public final Callable<T> callable;

    public NonEmptyCallable(Callable<T> callable) {
        this.callable = callable;
    }

    @Override
    public T call() throws Exception {
        T value = callable.call();
        if (value == null) {
            // Room reports this with EmptyResultSetException, but this stub throws
            // IllegalStateException.
            throw new IllegalStateException("Query returned empty result set");
        }
        return value;
    }
}
