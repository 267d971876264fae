package t8;

import java.io.IOException;

/**
 * Stands for OkHttp 3's ConnectionShutdownException (minified name), for the dead app/http copy.
 */
public final class a_2 extends IOException {
}
