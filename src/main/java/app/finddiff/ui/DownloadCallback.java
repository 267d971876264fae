/*
 * Unpacks a finished download into an fd_dl folder under the app's storage directory and then sets
 * the load view model's ready flag. Any exception while unpacking goes through onError, which only
 * shows a no-internet toast.
 */
package app.finddiff.ui;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.fragment.LoadFragment;

import app.download.DownloadListener;
import app.download.DownloadTask;
import app.game.AppUtils;

import java.io.FileInputStream;

public final class DownloadCallback extends DownloadListener {
    public final LoadFragment loadFragment;

    public DownloadCallback(LoadFragment loadFragment, String packageKey) {
        this.loadFragment = loadFragment;
    }

    @Override
    public final void onComplete(DownloadTask data) {
        String packKey = data.fileName;
        String filePath = data.filePath;
        // Every package unpacks into this same folder, so files from different downloads end up
        // side by side in one place.
        String path = AppUtils.getStorageDir() + "/fd_dl";
        try {
            AppUtils.unzip(new FileInputStream(filePath), path);
            // The ready flag is what LoadRankObserver watches to move on to play; a package that
            // does not unpack fails as a failed download does.
            this.loadFragment.loadViewModel.downloadReady.setValue(Boolean.TRUE);
        } catch (Exception e) {
            e.printStackTrace();
            onError(data);
        }
    }

    @Override
    public final void onError(DownloadTask data) {
        AppUtils.showToast(R.string.text_no_internet);
    }

    @Override
    public final void onUpdate(DownloadTask data) {
        String packKey = data.fileName;
    }
}
