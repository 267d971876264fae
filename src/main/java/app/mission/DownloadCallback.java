/*
 * Handles the result of a download started by MissionLoadConsumer. A finished zip is unpacked
 * under the app storage directory. On success or error the task leaves DownloadManager.tasks, so
 * the same file can be requested again.
 */
package app.mission;

import app.download.DownloadListener;
import app.download.DownloadTask;
import app.game.AppUtils;
import app.game.DownloadManager;

import java.io.FileInputStream;

public final class DownloadCallback extends DownloadListener {

    @Override
    public final void onStart(DownloadTask task) {
    }

    @Override
    public final void onError(DownloadTask task) {
        // Locks the shared task list, which is the same monitor MissionLoadConsumer holds while it
        // scans for in-flight URLs.
        synchronized (DownloadManager.tasks) {
            DownloadManager.tasks.remove(task);
        }
    }

    @Override
    public final void onComplete(DownloadTask task) {
        String dir = AppUtils.getStorageDir() + "/fd_dl";
        try {
            FileInputStream fileInputStream = new FileInputStream(task.filePath);
            AppUtils.unzip(fileInputStream, dir);
        } catch (Exception e) {
            // An unzip failure is only logged, and the task is still removed below.
            e.printStackTrace();
        }
        synchronized (DownloadManager.tasks) {
            DownloadManager.tasks.remove(task);
        }
    }

}
