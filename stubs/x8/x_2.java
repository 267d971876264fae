package x8;

/**
 * Stands for Okio's Timeout (minified name), for the dead app/http copy: none.
 */
public class x_2 {
}
