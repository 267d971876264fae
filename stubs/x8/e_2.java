package x8;

import java.io.ByteArrayOutputStream;

/**
 * Stands for Okio's Buffer (minified name), for the dead app/http copy: bytes in memory.
 */
public final class e_2 {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
}
