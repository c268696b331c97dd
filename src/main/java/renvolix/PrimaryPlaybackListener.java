package renvolix;

/** A playback's own listener, told before its registered callbacks when it plays, pauses or ends. */
public interface PrimaryPlaybackListener {
    void onPlaying();

    void onPaused();

    void onCompleted();
}
