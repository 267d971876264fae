package transport;

import payload.Payload;

/** Stand-in for a transport request processor. */
public interface Processor {
    Payload process(Request request);
}
