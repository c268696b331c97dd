package renvolix;

/**
 * Hears a file download: its start, progress in percent, the downloaded file's path, or the
 * failure.
 */
public interface NotificationListener {
    void onDownloadStart(com.liulishuo.okdownload.DownloadTask task);

    void onProgress(int progress);

    void onDownloadComplete(com.liulishuo.okdownload.DownloadTask task, String filePath);

    void onDownloadFailed(com.liulishuo.okdownload.DownloadTask task, Exception error, String reason);
}
