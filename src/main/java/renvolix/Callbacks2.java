/*
 * Declares a nested Listener2 for DownloadTask2 events: state changes, plain error codes, and
 * error codes with a message.
 */
package renvolix;

public interface Callbacks2 {

    interface Listener2 {

        void onStateChanged(DownloadTask2 downloadTask, int state);

        void onError(DownloadTask2 downloadTask, int errorCode);

        void onErrorWithMessage(DownloadTask2 downloadTask, int errorCode,
                                String errorMessage);
    }
}
