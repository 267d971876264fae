package com.unity3d.services.core.webview;

import android.net.Uri;
import android.webkit.WebView;

import webkit.JsReplyProxy;
import webmessage.WebMessage;

/** Stand-in for webkit's WebMessageListener as the program's copy names it. */
public interface a_2 {
    void a(WebView view, WebMessage message, Uri sourceOrigin, boolean isMainFrame, JsReplyProxy replyProxy);
}
