/*
 * Sets up FileDownloader with the application, which must happen before any download is requested.
 */
package modules;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;

/** Starts the modules that need the application once every other singleton exists: the level downloader. */
public class ModuleInitializer {
    public static void start(Application application) {
        FileDownloader.setup(application);
    }
}
