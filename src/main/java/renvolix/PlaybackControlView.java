package renvolix;

public interface PlaybackControlView {
    void onError();

    void onStart();

    void onStop();

    void setPlaying(boolean z);
}
