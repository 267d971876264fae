package app.codec;

import java.security.MessageDigest;

/** Stand-in for Glide's Option.CacheKeyUpdater: adds an option's key and value to a digest. */
public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
