/*
 * Callbacks a player uses to report its lifecycle. Event methods receive the DownloadProgress
 * instance, while the time and seek calls carry only a long.
 */
package renvolix;

public interface PlaybackStateListener {

    void onStateChanged(DownloadProgress player);

    void onTimeChanged(long time);

    void onSeek(long position);

    void onPrepared(DownloadProgress player);

    void onError(DownloadProgress player);

    void onCompleted(DownloadProgress player);

    void onRelease(DownloadProgress player);
}
