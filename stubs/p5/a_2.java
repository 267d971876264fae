// Stands for the IAB Open Measurement SDK's ad-session publisher (not served): d is when it
// started, c its state, e() the web view it publishes into.
package p5;

import android.webkit.WebView;

public class a_2 {
    public long d;
    public int c;
    public WebView view;

    public WebView e() {
        return view;
    }
}
