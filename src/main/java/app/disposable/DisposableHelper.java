/*
 * Gives lock-free operations on an AtomicReference holding a cancel handle, using compare-and-set
 * so racing threads agree on one outcome.
 */
package app.disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers for a field holding the current cancel handle; DISPOSED marks a field that was disposed,
 * so any handle set later is disposed at once.
 */
public enum DisposableHelper implements Cancelable {
    DISPOSED;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }

    /**
     * Replaces the handle in the field without disposing the old one; if the field was disposed,
     * disposes d instead.
     */
    public static boolean replace(AtomicReference<Cancelable> field, Cancelable d) {
        // Retries until the compare-and-set wins or the field turns DISPOSED; the old handle is
        // not disposed, so the caller stays responsible for it.
        for (;;) {
            Cancelable current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                return true;
            }
        }
    }

    /**
     * Sets the first handle; a second one, or one arriving after dispose, is disposed.
     */
    public static boolean setOnce(AtomicReference<Cancelable> field, Cancelable d) {
        // Fails when the field already holds any handle, DISPOSED included; d is then disposed and
        // so must not be null.
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            return false;
        }
        return true;
    }

    public static boolean dispose(AtomicReference<Cancelable> field) {
        Cancelable current = field.get();
        if (current != DISPOSED) {
            // The first read avoids a write when the field is already disposed; getAndSet makes
            // sure only one racing caller disposes the old handle and gets true.
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }
}
