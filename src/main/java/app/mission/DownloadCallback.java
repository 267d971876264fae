package app.mission;

import app.download.DownloadListener;
import app.download.DownloadTask;
import app.game.AppUtils;
import app.game.DownloadManager;

import java.io.FileInputStream;

public final class DownloadCallback extends DownloadListener {

    @Override
    public final void onStart(DownloadTask task) {
        String fileName = task.fileName;
    }

    @Override
    public final void onError(DownloadTask task) {
        synchronized (DownloadManager.tasks) {
            DownloadManager.tasks.remove(task);
        }
    }

    @Override
    public final void onComplete(DownloadTask task) {
        String str = task.fileName;
        String str2 = task.filePath;
        String dir = AppUtils.getStorageDir() + "/fd_dl";
        try {
            FileInputStream fileInputStream = new FileInputStream(str2);
            AppUtils.unzip(fileInputStream, dir);
        } catch (Exception unused) {
            unused.printStackTrace();
        }
        synchronized (DownloadManager.tasks) {
            DownloadManager.tasks.remove(task);
        }
    }

}
