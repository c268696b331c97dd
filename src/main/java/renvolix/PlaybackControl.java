package renvolix;

/**
 * Minimal player contract: toggle playback, read the position, seek to a position, tell whether
 * it is paused.
 */
public interface PlaybackControl {
    void setPlaying(boolean z);

    long getCurrentPosition();

    void seekTo(long position);

    boolean isPaused();

}
