/*
 * An Okio Sink that passes timeout, write, flush and close straight to a delegate fixed at
 * construction; a null delegate is rejected with IllegalArgumentException. toString shows this
 * class's simple name with the delegate in parentheses.
 */
package app.http;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class ForwardingSink implements Sink {

    public final Sink delegate;

    public ForwardingSink(Sink delegate) {
        if (delegate != null) {
            this.delegate = delegate;
            return;
        }
        throw new IllegalArgumentException("delegate == null");
    }

    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    public final void close() throws IOException {
        this.delegate.close();
    }

    public final void flush() throws IOException {
        this.delegate.flush();
    }

    public final void write(Buffer source, long byteCount) throws IOException {
        this.delegate.write(source, byteCount);
    }

    public final String toString() {
        return getClass().getSimpleName() + "(" + this.delegate.toString() + ")";
    }
}
