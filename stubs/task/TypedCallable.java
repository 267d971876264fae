package task;

import java.util.concurrent.Callable;

/** Stand-in for webkit's peer factory: kind 1 makes the reply-proxy peer of a boundary object. */
public final class TypedCallable implements Callable<Object> {
    public final Object boundary;
    public final int kind;

    public TypedCallable(Object boundary, int kind) {
        this.boundary = boundary;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new webkit.JsReplyProxy(boundary);
    }
}
