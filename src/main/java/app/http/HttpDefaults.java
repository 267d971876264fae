/*
 * Holds one shared DEFAULT instance, constructed with argument 1.
 */
package app.http;

public abstract class HttpDefaults {
    public static final b8.b_2 DEFAULT = new b8.b_2(1);
}
