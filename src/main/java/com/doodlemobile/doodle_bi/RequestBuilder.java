/*
 * Holds six untyped fields whose meaning depends on kind. For kind 3, primary is the HttpUrl, name
 * the method, secondary a Headers.Builder, payload the RequestBody and extra a map of tags.
 * setUrl, setMethod, putTag and editHeader fill these fields in any order, and build turns them
 * into an OkHttp Request. Kind 1 stores the font query strings and certificate lists, which
 * toString prints. Kind 2 holds Lottie helper maps and the view's AssetManager.
 */
package com.doodlemobile.doodle_bi;

import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.http.HttpMethod;

/**
 * kind 为 1 时是字体请求，2 时管理字体资源，3 时构建 HTTP 请求，其它情况为事件上报器。
 */
public final class RequestBuilder {
    public static RequestBuilder sharedInstance;
    /**
     * Set once by each constructor. It decides which field types the casts in build and toString
     * expect.
     */
    public final int kind;
    /**
     * For kind 3, a map from tag class to tag, starting as the shared empty map. For kind 1, the
     * key "authority-package-query". For kind 2, the AssetManager or null. For other ints, an
     * executor.
     */
    public Object extra;
    public String name;
    public Object secondary;
    public Object primary;
    public Object payload;

    /**
     * Kind 3 starts as GET with no headers, tags, URL or body. Any other value, including 1 or 2,
     * only gets a single-thread executor in extra.
     */
    public RequestBuilder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                extra = Collections.emptyMap();
                name = "GET";
                secondary = new Headers.Builder();
                return;
            default:
                extra = Executors.newSingleThreadExecutor();
                return;
        }
    }

    /**
     * Assumes the kind 3 field types. The URL must have been set first. Tags are passed to the
     * builder in the map's iteration order.
     */
    public Request build() {
        if (primary == null) {
            throw new IllegalStateException("url == null");
        }
        Request.Builder builder = new Request.Builder().url((HttpUrl) primary)
                .headers(((Headers.Builder) secondary).build()).method(name, (RequestBody) payload);
        for (Object type : ((Map) extra).keySet()) {
            builder.tag((Class) type, ((Map) extra).get(type));
        }
        return builder.build();
    }

    /**
     * The method must be non-empty. A body is refused when HttpMethod.permitsRequestBody returns false
     * for the method. A body is required for POST, PUT, PATCH, PROPPATCH and REPORT.
     */
    public void setMethod(String method, RequestBody body) {
        if (method == null) {
            throw new NullPointerException("method == null");
        }
        if (method.length() == 0) {
            throw new IllegalArgumentException("method.length() == 0");
        }
        if (body != null && !HttpMethod.permitsRequestBody(method)) {
            throw new IllegalArgumentException("method " + method + " must not have a request body.");
        }
        if (body == null && (method.equals("POST") || method.equals("PUT") || method.equals("PATCH")
                || method.equals("PROPPATCH") || method.equals("REPORT"))) {
            throw new IllegalArgumentException("method " + method + " must have a request body.");
        }
        // Both fields change only after every check passes, so a rejected call leaves the builder
        // as it was.
        this.name = method;
        this.payload = body;
    }

    /**
     * Removes every header with this name from the header builder and adds nothing.
     */
    public void editHeader(String headerName) {
        ((Headers.Builder) secondary).removeAll(headerName);
    }

    public void putTag(Class type, Object tag) {
        if (type == null) {
            throw new NullPointerException("type == null");
        }
        if (tag == null) {
            ((Map) extra).remove(type);
        } else {
            // The starting empty map is swapped for a LinkedHashMap before the first put. Tags
            // then keep insertion order, which build follows. type.cast throws if the tag is not
            // of that class.
            if (((Map) extra).isEmpty()) {
                extra = new LinkedHashMap<>();
            }
            ((Map) extra).put(type, type.cast(tag));
        }
    }

    public void setUrl(String url) {
        if (url == null) {
            throw new NullPointerException("url == null");
        }
        // WebSocket 地址按对应的 HTTP 协议处理
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            url = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            url = "https:" + url.substring(4);
        }
        primary = HttpUrl.get(url);
    }

    @Override
    public String toString() {
        // Only kind 1 has its own text. Each certificate list is printed in brackets, with each
        // byte array Base64-encoded in quotes. Every other kind falls back to Object.toString.
        switch (kind) {
            case 1: {
                StringBuilder builder = new StringBuilder();
                builder.append("FontRequest {mProviderAuthority: " + name + ", mProviderPackage: " + primary
                        + ", mQuery: " + secondary + ", mCertificates:");
                List certificates = (List) payload;
                for (int i = 0; i < certificates.size(); i++) {
                    builder.append(" [");
                    List list = (List) certificates.get(i);
                    for (int j = 0; j < list.size(); j++) {
                        builder.append(" \"");
                        builder.append(Base64.encodeToString((byte[]) list.get(j), Base64.DEFAULT));
                        builder.append("\"");
                    }
                    builder.append(" ]");
                }
                return builder.append("}mCertificatesArray: 0").toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * If the callback is not a View, extra stays null and no AssetManager is available for images.
     */
    public RequestBuilder(Drawable.Callback callback) {
        kind = 2;
        primary = new com.airbnb.lottie.model.MutablePair();
        secondary = new HashMap<>();
        payload = new HashMap<>();
        name = ".ttf";
        if (!(callback instanceof View)) {
            com.airbnb.lottie.utils.Logger.warning("LottieDrawable must be inside of a view for images to work.");
            extra = null;
        } else {
            extra = ((View) callback).getContext().getAssets();
        }
    }

    /**
     * certificates must not be null or an exception is thrown. extra becomes the joined key, so
     * "a", "b", "c" gives "a-b-c".
     */
    public RequestBuilder(String providerAuthority, String providerPackage, String query, List certificates) {
        kind = 1;
        name = providerAuthority;
        primary = providerPackage;
        secondary = query;
        payload = Objects.requireNonNull(certificates);
        extra = new StringBuilder(providerAuthority).append("-").append(providerPackage).append("-").append(query).toString();
    }

    /**
     * Copies the URL, method, body and headers into a new builder. Non-empty tags go into a fresh
     * LinkedHashMap, so a later putTag changes only this copy.
     */
    public RequestBuilder(Request request) {
        kind = 3;
        extra = Collections.emptyMap();
        primary = request.url();
        name = request.method();
        payload = request.body();
        Map tags = request.getTags$okhttp();
        extra = tags.isEmpty() ? Collections.emptyMap() : new LinkedHashMap<>(tags);
        secondary = request.headers().newBuilder();
    }
}
