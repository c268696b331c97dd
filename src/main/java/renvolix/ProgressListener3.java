package renvolix;

import java.io.File;

/**
 * Hears a template or resource download and the unzip that follows it: the download's start,
 * progress in percent, end and failure, then the unzipped directory, or the reason the unzip
 * failed.
 */
public interface ProgressListener3 {
    void onStart(com.liulishuo.okdownload.DownloadTask request);

    void onProgress(int progress);

    void onCompleted(com.liulishuo.okdownload.DownloadTask request, String filePath);

    void onFailed(com.liulishuo.okdownload.DownloadTask request, Exception error, String reason);

    // A request that was already queued or running is skipped; most listeners ignore it.
    default void onSkipped(com.liulishuo.okdownload.DownloadTask request, String reason) {
    }

    void onUnZipCompleted(File file);

    void onError(String error);
}
