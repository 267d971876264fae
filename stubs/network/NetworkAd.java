package network;

/** Stand-in for a preloaded ad of another network kept in an ad store. */
public class NetworkAd {
}
