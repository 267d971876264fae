package x8;

import java.util.logging.Logger;

/**
 * Stands for Okio's Okio class (minified name), for the dead app/http copy: a is its logger.
 */
public final class m_2 {
    public static final Logger a = Logger.getLogger("okio.Okio");
}
