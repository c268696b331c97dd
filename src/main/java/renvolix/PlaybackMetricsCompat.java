/*
 * Thin static wrappers over the android.media.metrics playback API.
 */
package renvolix;

import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackStateEvent;

public abstract class PlaybackMetricsCompat {
    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * Calls equals on the argument, so null throws NullPointerException.
     */
    public static boolean isLogSessionIdNone(LogSessionId logSessionId) {
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }
}
