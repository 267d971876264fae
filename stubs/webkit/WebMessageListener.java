package webkit;

import android.net.Uri;
import android.webkit.WebView;

import webmessage.WebMessage;

/** Stand-in for webkit's WebViewCompat.WebMessageListener, taking the stand-in message and reply proxy. */
public interface WebMessageListener {
    void onPostMessage(WebView view, WebMessage message, Uri sourceOrigin, boolean isMainFrame, JsReplyProxy replyProxy);
}
