/*
 * An AsyncTask base that keeps the TreeWalkerState its subclasses read and write, and an optional
 * TaggedHolder. After a task's result is handled, a set callback has setThird(null) then
 * scheduleNext called on it; with no callback, nothing follows.
 */
package app.task;

import app.holder.TaggedHolder;

import android.os.AsyncTask;

import walker.TreeWalkerState;

public abstract class ResultTask extends AsyncTask {

    public final TreeWalkerState owner;
    public TaggedHolder callback;

    public ResultTask(TreeWalkerState owner) {
        this.owner = owner;
    }

    public void handleResult(String str) {
        TaggedHolder queue = this.callback;
        if (queue != null) {
            queue.setThird(null);
            queue.scheduleNext();
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        handleResult((String) obj);
    }
}
