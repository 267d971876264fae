package google;

/** Stand-in for a preloaded Google ad kept in an ad store. */
public class GoogleAd {
}
