package app.task;

import app.holder.z_2;

import android.os.AsyncTask;

import n8.n_2;

public abstract class ResultTask extends AsyncTask {

    public final n_2 owner;
    public z_2 callback;

    public ResultTask(n_2 owner) {
        this.owner = owner;
    }

    public void handleResult(String str) {
        z_2 queue = this.callback;
        if (queue != null) {
            queue.i = null;
            queue.c();
        }
    }

    /**
     * Runs on the main thread after doInBackground. The result must be a String or null, or the
     * cast throws.
     */
    @Override
    public void onPostExecute(Object obj) {
        handleResult((String) obj);
    }
}
