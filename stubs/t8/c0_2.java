package t8;

import java.io.IOException;

/**
 * Stands for OkHttp 3's StreamResetException (minified name), for the dead app/http copy.
 */
public final class c0_2 extends IOException {
}
