/*
 * Sets owner.b to null on AsyncTask's background thread, then finishes through ResultTask with a
 * null result.
 */
package app.task;

import walker.TreeWalkerState;

public final class ClearCacheTask extends ResultTask {
    public ClearCacheTask(TreeWalkerState owner) {
        super(owner);
    }

    public Object doInBackground(Object[] params) {
        this.owner.b = null;
        return null;
    }
}
