/*
 * Queues downloaded files for the Android media scanner. enqueueScan records each file and scans
 * it at once if connected, or starts a connection, and on connection every recorded file is
 * scanned. Completion is handed to a ScanCompleteRunnable on a new thread.
 */
package renvolix;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.HashMap;
import java.util.Iterator;

public final class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {
    public final Context context;
    public final MediaScannerConnection scanner;
    public final HashMap pendingFiles = new HashMap();

    public MediaScanHelper(Context ctx) {
        this.context = ctx;
        this.scanner = new MediaScannerConnection(this.context, this);
    }

    public final void enqueueScan(DownloadInfo info) {
        // Locking on scanner keeps the map and connection checks in step with
        // onMediaScannerConnected.
        synchronized (this.scanner) {
            ScanEntry entry = new ScanEntry(info.downloadId, info.localPath, info.fileType);
            // Keyed by local path, so queuing the same path again replaces the earlier entry.
            this.pendingFiles.put(info.localPath, entry);
            if (this.scanner.isConnected()) {
                this.scanner.scanFile(info.localPath, info.fileType);
            } else {
                this.scanner.connect();
            }
        }
    }

    @Override
    public final void onMediaScannerConnected() {
        synchronized (this.scanner) {
            Iterator iterator = this.pendingFiles.values().iterator();
            while (iterator.hasNext()) {
                ScanEntry e = (ScanEntry) iterator.next();
                this.scanner.scanFile(e.path, e.mimeType);
            }
        }
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        new Thread(new ScanCompleteRunnable(this, path, 6, uri)).start();
    }
}
