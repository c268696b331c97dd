package renvolix;

public interface PlaybackCallback {
    void onStart(long value);
    void onProgress(long value);
    void onStop();
}
