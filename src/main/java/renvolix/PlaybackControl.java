package renvolix;

/**
 * Minimal player contract: toggle playback, read the position, seek to a position.
 */
public interface PlaybackControl {
    void setPlaying(boolean z);

    long getCurrentPosition();

    void seekTo(long position);

}
