/*
 * A screen that can take the back key before the activity does.
 */
package callbacks;

/** A screen that wants the back key first; returns true when it handled it. */
public interface ActivityCallbacks {
    boolean onBackPressed();
}
