/*
 * A host where screens register for the back key.
 */
package callbacks;

/** The host activity that hands the back key to the newest registered screen. */
public interface MainActivityHost {
    /**
     * A screen that registers later gets the back key before one that registered earlier.
     */
    void addBackPressHandler(ActivityCallbacks handler);

    /**
     * A screen should remove itself once it no longer wants the back key.
     */
    void removeBackPressHandler(ActivityCallbacks handler);
}
