// Stands for the IAB Open Measurement SDK's ad-session publisher (not served): d is when it
// started, c its state, getWebView() the web view it publishes into.
package publisher;

import android.webkit.WebView;

public class AdSessionStatePublisher {
    public long d;
    public int c;
    public WebView view;

    public WebView getWebView() {
        return view;
    }
}
