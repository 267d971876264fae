package disposable;

import java.util.concurrent.atomic.AtomicReference;

import a7.a_2;
import app.disposable.Cancelable;

/**
 * Holds the handle of the current step of a subscription; disposing it disposes that step and any
 * later one.
 */
public class ObserverEmitter extends AtomicReference<Cancelable> implements Cancelable {

    @Override
    public void dispose() {
        a_2.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == a_2.DISPOSED;
    }
}
