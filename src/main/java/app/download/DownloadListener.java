/*
 * Abstract with empty methods, so a subclass overrides only the steps it needs, such as onError.
 */
package app.download;

/**
 * Told by DownloadManager how one DownloadTask goes; each step does nothing unless overridden.
 */
public abstract class DownloadListener {

    public void onStart(DownloadTask task) {
    }

    public void onUpdate(DownloadTask task) {
    }

    public void onComplete(DownloadTask task) {
    }

    public void onError(DownloadTask task) {
    }
}
