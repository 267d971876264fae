package webkit;

/** Stand-in for webkit's JavaScriptReplyProxy: the peer of the WebView's reply proxy. */
public class JsReplyProxy {
    public final Object boundary;

    public JsReplyProxy(Object boundary) {
        this.boundary = boundary;
    }
}
