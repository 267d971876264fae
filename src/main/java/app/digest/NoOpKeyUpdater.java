/*
 * Implements KeyUpdater with an update that writes nothing to the digest, so the option's value
 * never changes a key.
 */
package app.digest;

import java.security.MessageDigest;

import app.codec.KeyUpdater;

/**
 * Kind 1 is the key updater of options that add nothing to a cache key.
 */
public final class NoOpKeyUpdater implements KeyUpdater {
    public final int kind;

    public NoOpKeyUpdater(int kind) {
        this.kind = kind;
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}
