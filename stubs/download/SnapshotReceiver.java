package download;

import com.liulishuo.filedownloader.message.MessageSnapshot;

/** Stand-in for FileDownloader's message receiver. */
public interface SnapshotReceiver {
    void receive(MessageSnapshot snapshot);
}
