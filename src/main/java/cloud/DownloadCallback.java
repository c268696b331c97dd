package cloud;

/** The end of a config file's download (CleanCallback, which CacheCleaner hands each download). */
public interface DownloadCallback {
    void onSuccess();

    void onFailure();
}
