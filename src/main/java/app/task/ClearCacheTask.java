package app.task;

import n8.n_2;

public final class ClearCacheTask extends ResultTask {
    public ClearCacheTask(n_2 owner) {
        super(owner);
    }

    /**
     * Clears owner.b in the background. The null result still goes to handleResult.
     */
    public Object doInBackground(Object[] params) {
        this.owner.b = null;
        return null;
    }
}
