package renvolix;

import android.util.Log;

/**
 * The downloader's log (written from its callers, DownloadHelper and EditTextHelper): its tag,
 * whether its debug lines are written, and its info line.
 */
public final class DownloadLog {
    public static final String TAG = "DownloadLog";

    public static boolean DEBUG = false;

    private DownloadLog() {
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
