/*
 * Playback event callback. Only onSelected, onCancel and onDismiss must be implemented; the other
 * methods default to doing nothing.
 */
package renvolix;

public interface PlaybackCallback2 {
    default void onPrepared() {
    }

    default void onSeek(long position) {
    }

    void onSelected(int position);

    default void onVisibilityChanged(boolean visible) {
    }

    void onCancel();

    void onDismiss();
}
