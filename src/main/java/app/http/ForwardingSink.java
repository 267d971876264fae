package app.http;

import x8.u_2;
import x8.x_2;

/**
 * Forwards every call to delegate unchanged.
 */
public final class ForwardingSink implements u_2 {

    public final u_2 delegate;

    /**
     * A null delegate is rejected here. Since the field is final, later calls never see null.
     */
    public ForwardingSink(u_2 delegate) {
        if (delegate != null) {
            this.delegate = delegate;
            return;
        }
        throw new IllegalArgumentException("delegate == null");
    }

    public final x_2 b() {
        return this.delegate.b();
    }

    public final void close() {
        this.delegate.close();
    }

    public final void flush() {
        this.delegate.flush();
    }

    public final void F(x8.e_2 source, long byteCount) {
        this.delegate.F(source, byteCount);
    }

    public final String toString() {
        return getClass().getSimpleName() + "(" + this.delegate.toString() + ")";
    }
}
