/*
 * Describes one named setting: a non-empty key, a default value and a KeyUpdater that writes the
 * setting into a cache digest. Options stores these as map keys. Options.updateDigest fills
 * keyBytes on first use and hands it to the updater.
 */
package app.codec;

import app.digest.NoOpKeyUpdater;
import app.holder.StringUtils;

import android.text.TextUtils;

public final class Option {

    public static final NoOpKeyUpdater NO_OP_UPDATER = new NoOpKeyUpdater(1);

    public final String key;
    public final KeyUpdater updater;
    public final Object value;

    /**
     * Holds the key encoded with CacheKey.CHARSET and stays null until first needed. Being
     * volatile, a second thread sees the bytes once they are written; two threads may both encode
     * them, with the same result.
     */
    public volatile byte[] keyBytes;

    // Static Factory Methods
    public static Option of(Object value, String keyString) {
        // The arguments come in the reverse order from the constructor (value first, then key),
        // and the no-op updater is used.
        return new Option(keyString, value, NO_OP_UPDATER);
    }

    // Constructors
    public Option(String key, Object value, KeyUpdater updater) {
        // TextUtils.isEmpty is true for both null and "", so either one throws here.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    //Methods
    @Override
    public final boolean equals(Object o) {
        // Equality and hashCode use only the key. Two Options with the same key but different
        // defaults or updaters are equal, so they share one slot in an Options map.
        if (o instanceof Option) {
            return this.key.equals(((Option) o).key);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concat(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
