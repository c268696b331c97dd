/*
 * Holds the shared side of a download manager and leaves enqueueing and status queries to
 * subclasses. Reporters live in a list guarded by the instance lock. Each notify method walks a
 * copy taken by getReporters, so reporters may be added or removed while a notification runs. The
 * download directory depends on API level and storage permission, clearUnUsedFiles prunes stale
 * entries from it, and notifyDownloadSuccess also broadcasts a package-scoped intent to this app
 * before it tells reporters.
 */
package renvolix;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class DownloadManagerBase {
    /**
     * Builds the broadcast action for a package by passing its name and the ".vector.success"
     * suffix to CommonUtils.concat; notifyDownloadSuccess sends its intent under this action.
     */
    public static final String ACTION_DOWNLOAD_SUCCESS(String str) {
        return CommonUtils.concat(str, ".vector.success");
    }

    /**
     * Guarded by the instance lock. Duplicates are kept, so a reporter added twice is notified
     * twice and removeReporter drops one occurrence per call.
     */
    private List reporters = new ArrayList();

    public abstract long enqueue(Context context, String str, String str2, String str3, boolean z, boolean z2);

    public abstract boolean isDownloading(int i);

    public abstract int queryDownloadStatus(Context context, long j);

    /**
     * Copies the list under the lock, so callers iterate without holding it and a concurrent add
     * or remove cannot disturb their iteration.
     */
    public final synchronized ArrayList getReporters() {
        return new ArrayList(this.reporters);
    }

    public synchronized boolean addReporter(PlaybackCallback playbackCallback) {
        // A null reporter is refused and reported as false instead of entering the list.
        if (playbackCallback == null) {
            return false;
        }
        return this.reporters.add(playbackCallback);
    }

    public boolean clearUnUsedFiles(Context context) {
        File file = new File(getNeptuneDownloadDir(context));
        // Returns false when the directory is absent, and also when listFiles fails and returns
        // null; nothing is created here.
        if (!file.isDirectory() || !file.exists()) {
            return false;
        }
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return false;
        }
        for (File file2 : listFiles) {
            // An entry is deleted only if it is non-null, its text from the last '.' is not ".bdl"
            // (case-insensitive), and it was last modified more than 1296000000 ms (15 days) ago;
            // a name with no '.' never counts as ".bdl".
            if (!(file2 == null || (file2.getName().lastIndexOf(46) > -1 && file2.getName().substring(file2.getName().lastIndexOf(46)).toLowerCase().equals(".bdl")) || System.currentTimeMillis() - file2.lastModified() <= 1296000000L)) {
                // An IOException from one delete is swallowed so the remaining entries are still
                // tried, and the method still returns true.
                try {
                    StorageUtils2.deleteEntry(file2);
                } catch (IOException unused) {
                }
            }
        }
        return true;
    }

    public String getNeptuneDownloadDir(Context context) {
        File file;
        // On API 30 and up the app-specific external Downloads folder is used, with cache/download
        // as the fallback when getExternalFilesDir returns null.
        if (Build.VERSION.SDK_INT >= 30) {
            file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (file == null) {
                file = new File(context.getCacheDir(), "download");
            }
        } else if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            // Below API 30, with WRITE_EXTERNAL_STORAGE granted (0 is PERMISSION_GRANTED), files
            // go to a folder named after the package inside the public Downloads directory;
            // without the permission they go to cache/download. Only a path is returned, and the
            // directory may not exist yet.
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), context.getPackageName());
        } else {
            file = new File(context.getCacheDir(), "download");
        }
        return file.getAbsolutePath();
    }

    public final void notifyDownloadCreate(long j) {
        Iterator it = getReporters().iterator();
        while (it.hasNext()) {
            ((PlaybackCallback) it.next()).getClass();
        }
    }

    public final void notifyProgressChanged(long j, long j2, long j3) {
        Iterator it = getReporters().iterator();
        while (it.hasNext()) {
            ((PlaybackCallback) it.next()).onStop();
        }
    }

    public final void notifyStartDownloadPrepared(long j, String str) {
        Iterator it = getReporters().iterator();
        while (it.hasNext()) {
            ((PlaybackCallback) it.next()).getClass();
        }
    }

    public final void notifyDownloadStart(long j) {
        Iterator it = getReporters().iterator();
        while (it.hasNext()) {
            ((PlaybackCallback) it.next()).getClass();
        }
    }

    public final void notifyDownloadFailed(long j, String str) {
        Iterator it = getReporters().iterator();
        while (it.hasNext()) {
            ((PlaybackCallback) it.next()).onStart(j);
        }
    }

    public final void notifyDownloadOnWait(long j, int i) {
        Iterator it = getReporters().iterator();
        while (it.hasNext()) {
            ((PlaybackCallback) it.next()).getClass();
        }
    }

    public final void notifyDownloadPaused(long j) {
        Iterator it = getReporters().iterator();
        while (it.hasNext()) {
            ((PlaybackCallback) it.next()).getClass();
        }
    }

    public final void notifyDownloadSuccess(long j, String str) {
        Context context = AppContextHolder.getContext();
        String packageName = null;
        // The lookup holds the same lock as the reporter list, so it is serialized with reporter
        // changes and with other success lookups.
        synchronized (this) {
            // Find the package whose stored download id matches this download
            List list = DownloadQuery.getStringSetCrossProcess(context, "a_a");
            if (list != null) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    String candidate = (String) iterator.next();
                    // Reads the "id" value stored under the package's toVqKey key, with -1 when
                    // absent; the first package in the "a_a" set whose id equals j wins.
                    if (DownloadQuery.getLongCrossProcess(context, AppUtils6.toVqKey(candidate), -1L, "id") == j) {
                        packageName = candidate;
                        break;
                    }
                }
            }
        }
        // With no match no broadcast goes out, but the reporters below are still notified.
        if (!TextUtils.isEmpty(packageName)) {
            Intent intent = new Intent(ACTION_DOWNLOAD_SUCCESS(packageName));
            intent.putExtra("pkg", packageName);
            // setPackage limits delivery to receivers in this app, and the package name also
            // travels in the "pkg" extra.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
        Iterator it = getReporters().iterator();
        while (it.hasNext()) {
            ((PlaybackCallback) it.next()).onProgress(j);
        }
    }

    public synchronized boolean removeReporter(PlaybackCallback playbackCallback) {
        return this.reporters.remove(playbackCallback);
    }
}
