/*
 * Passes one stored int to a listener, with mode choosing which kind. The int constructor sets
 * mode 1, which calls Player.EventListener.onRepeatModeChanged.
 */
package renvolix;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class RepeatModeListener implements Callback7 {
    public final int mode;
    public final int repeatMode;

    public RepeatModeListener(int i) {
        this.mode = 1;
        this.repeatMode = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((ProgressCallback) obj).onStatus(this.repeatMode);
                return;
            default:
                ((com.google.android.exoplayer2.Player.EventListener) obj).onRepeatModeChanged(this.repeatMode);
                return;
        }
    }

    /**
     * Sets mode 0, so invoke calls ProgressCallback.onStatus with maxRetries; the event time and
     * flag are not stored.
     */
    public RepeatModeListener(AnalyticsListener.EventTime batch, boolean includeExpired, int maxRetries) {
        this.mode = 0;
        this.repeatMode = maxRetries;
    }

}
