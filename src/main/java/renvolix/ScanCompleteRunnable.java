package renvolix;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;

/**
 * Run once the media scanner has scanned a finished download (MediaScanHelper): the file leaves the
 * pending scans, and its download row records that it was scanned and under which media uri (the
 * "scanned" and "mediaprovider_uri" columns that DownloadManager reads back).
 */
public final class ScanCompleteRunnable implements Runnable {
    public final MediaScanHelper helper;
    public final String path;
    public final int kind;
    public final Uri uri;

    public ScanCompleteRunnable(MediaScanHelper helper, String path, int kind, Uri uri) {
        this.helper = helper;
        this.path = path;
        this.kind = kind;
        this.uri = uri;
    }

    @Override
    public void run() {
        ScanEntry entry;
        synchronized (helper.scanner) {
            entry = (ScanEntry) helper.pendingFiles.remove(path);
        }
        if (entry == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("scanned", 1);
        if (uri != null) {
            values.put("mediaprovider_uri", uri.toString());
        }
        Uri row = ContentUris.withAppendedId(DownloadUtils.getContentUri(helper.context), entry.id);
        helper.context.getContentResolver().update(row, values, null, null);
    }
}
