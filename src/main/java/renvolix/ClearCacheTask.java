/*
 * Runnable whose mode picks the work: 0 and 1 both resume downloads through the shared
 * DownloadHelper for context, and any other value clears Glide's memory cache.
 */
package renvolix;

import android.content.Context;

public final class ClearCacheTask implements Runnable {

    public final Context context;
    public final int mode;

    public ClearCacheTask(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DownloadHelper.getInstance(this.context).resumeDownloads(true);
                return;
            case 1:
                DownloadHelper.getInstance(this.context).resumeDownloads(true);
                return;
            default:
                try {
                    // Any exception while getting Glide or clearing its memory is swallowed, so
                    // the task ends quietly.
                    com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(this.context);
                    glide.clearMemory();
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
