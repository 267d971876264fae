package http;

/** Stand-in for a network response of an HTTP call. */
public class HttpResponse {
}
