/*
 * Builds a javascript: URL that calls a method on the page's omidBridge object, and loads it in
 * the WebView.
 */
package app.task;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Calls into an ad measurement script in a WebView.
 */
public final class OmidBridge {

    /**
     * Only the static helper is used, so no instances are made.
     */
    private OmidBridge() {
    }

    /** Calls method with the given arguments on the page's omidBridge object, if the page has one. */
    public static void call(WebView webView, String method, Object... args) {
        if (webView == null) {
            return;
        }
        // The window.omidBridge test means the call does nothing on a page without the object.
        StringBuilder call = new StringBuilder("javascript: if(window.omidBridge!==undefined){omidBridge.");
        call.append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                call.append(',');
            }
            Object arg = args[i];
            // Strings are JSON-quoted and escaped; anything else is printed as is. For example,
            // call(v, "setState", "on", 2) loads the script omidBridge.setState("on",2) inside the
            // guard, and a null argument prints as null.
            call.append(arg instanceof String ? JSONObject.quote((String) arg) : String.valueOf(arg));
        }
        call.append(")}");
        webView.loadUrl(call.toString());
    }
}
