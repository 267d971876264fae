package webkit;

/** Stand-in for webkit's feature checks; the served webkit 1.4.0 has no message payloads. */
public enum WebViewFeature {
    MESSAGE_PAYLOAD;

    public boolean isSupported() {
        // Always false here, unlike webkit, which asks the installed WebView for the feature.
        return false;
    }
}
