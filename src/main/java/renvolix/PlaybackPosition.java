/*
 * Contract for reading buffered and current positions, checking buffering and end state, and
 * seeking, with an observer.
 */
package renvolix;

public interface PlaybackPosition {
    long getBufferedPosition();

    long getCurrentPosition();

    boolean hasBufferedUntil(long j);

    boolean isEnded();

    void seekTo(long j);

    public interface Observer<T extends PlaybackPosition> {
        void onChanged(PlaybackPosition position);
    }
}
