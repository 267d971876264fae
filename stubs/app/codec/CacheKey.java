package app.codec;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Stand-in for Glide's Key as the program's copy names it. */
public interface CacheKey {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
