/*
 * Callback that receives a changed state value as a plain Object.
 */
package callbacks;

public interface ValueCallback {
    void onChanged(Object state);
}
