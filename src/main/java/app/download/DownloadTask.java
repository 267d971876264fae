/*
 * Immutable value holding three strings set once in the constructor; none is checked, so any may
 * be null.
 */
package app.download;

/**
 * One file fetched by DownloadManager: where it comes from, its name, and where it is written.
 */
public final class DownloadTask {
    public final String url;
    public final String fileName;
    public final String filePath;

    public DownloadTask(String url, String fileName, String filePath) {
        this.url = url;
        this.fileName = fileName;
        this.filePath = filePath;
    }
}
