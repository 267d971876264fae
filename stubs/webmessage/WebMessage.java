package webmessage;

import broadcast.PendingBroadcast;

/** Stand-in for webkit's WebMessageCompat: text or bytes, and the ports sent with them. */
public final class WebMessage {
    public final String data;
    public final byte[] bytes;
    public final PendingBroadcast[] ports;

    public WebMessage(String data, PendingBroadcast[] ports) {
        this.data = data;
        this.bytes = null;
        this.ports = ports;
    }

    public WebMessage(byte[] bytes, PendingBroadcast[] ports) {
        this.data = null;
        this.bytes = bytes;
        this.ports = ports;
    }
}
