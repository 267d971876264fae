/*
 * Holds a map from Option to chosen value and serves as a cache key. Its digest, equality and hash
 * all come from that map. getOptionValue falls back to an option's own default when no value is
 * stored.
 */
package app.codec;

import androidx.collection.ArrayMap;

import java.security.MessageDigest;

public final class Options implements CacheKey {

    public final ArrayMap values = new ArrayMap();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Each entry adds its cached key bytes and its value through that option's updater.
        // ArrayMap keeps entries ordered by key hash, so the order in which distinct options were
        // inserted does not change the digest.
        for (int i = 0; i < this.values.size(); i++) {
            Option option = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            KeyUpdater callback = option.updater;
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
            }
            callback.update(option.keyBytes, value, messageDigest);
        }
    }

    public final Object getOptionValue(Option option) {
        // containsKey tells a stored null apart from an absent key. If null was stored, null is
        // returned. If the key is absent, option.value is returned.
        return this.values.containsKey(option) ? this.values.getOrDefault(option, null) : option.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options) {
            return this.values.equals(((Options) o).values);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
