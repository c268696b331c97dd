package renvolix;

/**
 * Told of a download's progress by AbstractDownloader, under the download id that enqueue returned.
 * TaskListenerAdapter answers every call with nothing, so a listener overrides only what it needs.
 */
public interface DownloadReporter {

    void onWarning(long id, String filePath);

    void onPause(long id);

    void onStatusChanged(long id, int status);

    void onCancel(long id);

    void onProgress(long id, long current, long total);

    void onStart(long id);

    void onFailed(long id, String filePath);

    void onFileReady(long id, String filePath);

    class TaskListenerAdapter implements DownloadReporter {

        @Override
        public void onWarning(long id, String filePath) {
        }

        @Override
        public void onPause(long id) {
        }

        @Override
        public void onStatusChanged(long id, int status) {
        }

        @Override
        public void onCancel(long id) {
        }

        @Override
        public void onProgress(long id, long current, long total) {
        }

        @Override
        public void onStart(long id) {
        }

        @Override
        public void onFailed(long id, String filePath) {
        }

        @Override
        public void onFileReady(long id, String filePath) {
        }
    }
}
