/*
 * Runnable that reports on a StoryDownloadRequest through its cachedResult, with the action chosen
 * by mode. Mode 1 passes the request to the dispatcher's onStateChanged. Modes 0, 2, 3 and 4 only
 * null-check cachedResult. Any other mode computes a whole-number download percentage and passes
 * it to onProgress. Three constructors fix the mode at 1, 2 or 3, and the four-argument one takes
 * it from the caller.
 */
package renvolix;

import java.util.Objects;

public final class ProgressTask implements Runnable {
    /**
     * Values outside 0 to 4 can only come from the four-argument constructor and all reach the
     * progress branch.
     */
    public final int mode;
    public final StoryDownloadRequest request;

    public ProgressTask(StoryDownloadRequest callback) {
        this.mode = 1;
        this.request = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Throws NullPointerException when cachedResult is null and otherwise does
                // nothing.
                Objects.requireNonNull(this.request.cachedResult);
                return;
            }
            case 1: {
                // primary is cast to TaskDispatcher, so any other type there throws
                // ClassCastException.
                MultiRoleHolder callbackContainer = this.request.cachedResult;
                StoryDownloadRequest callback = this.request;
                ((TaskDispatcher) callbackContainer.primary).onStateChanged(callback);
                return;
            }
            case 2: {
                Objects.requireNonNull(this.request.cachedResult);
                return;
            }
            case 3: {
                Objects.requireNonNull(this.request.cachedResult);
                return;
            }
            case 4: {
                Objects.requireNonNull(this.request.cachedResult);
                return;
            }
            default: {
                MultiRoleHolder callbackContainer = this.request.cachedResult;
                StoryDownloadRequest callback = this.request;
                Objects.requireNonNull(callbackContainer);
                DownloadInfo result = callback.getResult();
                // Both byte counts fall back to 0 when getResult returns null.
                long downloadSize = 0;
                long downloadedSize = result != null ? result.getDownloadedBytes() : 0;
                DownloadInfo result2 = callback.getResult();
                if (result2 != null) {
                    downloadSize = result2.getTotalBytes();
                }
                // Skipping when either count is 0 avoids dividing by zero and also suppresses a 0%
                // report.
                if (downloadSize != 0 && downloadedSize != 0) {
                    // Multiplies before dividing to keep integer precision; for example, 2,500 of
                    // 10,000 bytes gives 100*2500/10000 = 25. The long result is then cast to int.
                    int process = (int) ((100 * downloadedSize) / downloadSize);
                    ((TaskDispatcher) callbackContainer.primary).onProgress(process);
                }
                return;
            }
        }
    }

    /**
     * The only constructor that takes the mode from the caller; code and value are not stored.
     */
    public ProgressTask(StoryDownloadRequest callback, int code, long value, int mode) {
        this.mode = mode;
        this.request = callback;
    }

    public ProgressTask(StoryDownloadRequest callback, DownloadInfo info, int code) {
        this.mode = 2;
        this.request = callback;
    }

    public ProgressTask(StoryDownloadRequest callback, DownloadInfo info) {
        this.mode = 3;
        this.request = callback;
    }
}
