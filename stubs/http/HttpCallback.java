package http;

/** Stand-in for an HTTP call's callback. */
public interface HttpCallback {
    void onFailure(HttpCall call, Throwable error);

    void onResponse(HttpCall call, HttpResponse response);
}
