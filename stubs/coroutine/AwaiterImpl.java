package coroutine;

import dispatch.Dispatcher;

/** Stand-in for a cancellable continuation: resumed with a result, cancelled, or moved to a dispatcher. */
public class AwaiterImpl implements Awaiter {
    public Object result;
    public Throwable cancelCause;
    public Dispatcher dispatcher;

    /**
     * Only stores the value; a real continuation resumes its coroutine.
     */
    public void resumeWith(Object result) {
        this.result = result;
    }

    public void cancel(Throwable cause) {
        cancelCause = cause;
    }

    public void resumeOn(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
