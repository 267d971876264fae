package com.bumptech.glide;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * HTTP method rules and calls into an ad measurement script in a WebView.
 */
public final class d_2 {

    private d_2() {
    }

    /** Whether a request with this method may carry a body: every method but GET and HEAD. */
    public static boolean w(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    /** Calls method with the given arguments on the page's omidBridge object, if the page has one. */
    public static void a(WebView webView, String method, Object... args) {
        if (webView == null) {
            return;
        }
        StringBuilder call = new StringBuilder("javascript: if(window.omidBridge!==undefined){omidBridge.");
        call.append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                call.append(',');
            }
            Object arg = args[i];
            call.append(arg instanceof String ? JSONObject.quote((String) arg) : String.valueOf(arg));
        }
        call.append(")}");
        webView.loadUrl(call.toString());
    }
}
