/*
 * Starts one FileDownloader task per call and relays its progress to the caller's listener through
 * a TaskListener that holds the matching DownloadTask. download() builds the remote URL and the
 * local path from the same file name. It records the task in the shared list under its lock and
 * only then starts the transfer, so the task is listed before any callback can run.
 */
package app.game;

import app.download.DownloadListener;
import app.download.DownloadTask;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches a file of the picture CDN into the storage dir through FileDownloader and reports it to a
 * DownloadListener on the main thread. Tasks under way are kept in tasks, which their listeners
 * lock and clear.
 */
public final class DownloadManager {
    public static final String CDN_URL = "http://pics-cdn.example/pixel/pics/";
    public static final List<DownloadTask> tasks = new ArrayList<>();

    public static void download(String fileName, DownloadListener listener) {
        // Example: "a.zip" is fetched from CDN_URL + "a.zip" and written to the storage dir's
        // fd_zip/a.zip.
        DownloadTask task = new DownloadTask(CDN_URL + fileName, fileName, AppUtils.getStorageDir() + "/fd_zip/" + fileName);
        // tasks is a plain ArrayList, so every access to it must synchronize on it as here.
        synchronized (tasks) {
            tasks.add(task);
        }
        // setForceReDownload(true) makes FileDownloader fetch the file again even when a finished
        // copy already sits at filePath.
        FileDownloader.getImpl().create(task.url).setPath(task.filePath).setForceReDownload(true)
                .setListener(new TaskListener(task, listener)).start();
    }

    /** Hands FileDownloader's steps on to the app's listener. */
    static final class TaskListener extends FileDownloadListener {
        /**
         * The app's own task record, which is handed to the listener in place of FileDownloader's
         * BaseDownloadTask.
         */
        final DownloadTask task;
        final DownloadListener listener;

        TaskListener(DownloadTask task, DownloadListener listener) {
            this.task = task;
            this.listener = listener;
        }

        @Override
        protected void pending(BaseDownloadTask baseTask, int soFarBytes, int totalBytes) {
            listener.onStart(task);
        }

        @Override
        protected void progress(BaseDownloadTask baseTask, int soFarBytes, int totalBytes) {
            listener.onUpdate(task);
        }

        @Override
        protected void completed(BaseDownloadTask baseTask) {
            listener.onComplete(task);
        }

        /**
         * Pauses and warnings are not passed on, so the listener hears neither a completion nor an
         * error for them.
         */
        @Override
        protected void paused(BaseDownloadTask baseTask, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void error(BaseDownloadTask baseTask, Throwable e) {
            listener.onError(task);
        }

        @Override
        protected void warn(BaseDownloadTask baseTask) {
        }
    }
}
