package renvolix;

/**
 * The report channel's handler holder: ChannelHolder starts the "up_ch" thread and puts its
 * TaskHandler (kind 7, the upload requests) here, and ActivityLifecycleTracker2 schedules the
 * background heartbeat (message 5) on it when the app leaves the foreground.
 */
public final class HeartbeatScheduler {
    public TaskHandler handler;

    /**
     * Sends message {@code what} on the channel's handler now (CutoutHelper.handleBackgroundFlags:
     * 2, with the background report after more than a minute away).
     */
    public void schedule(int what) {
        handler.sendEmptyMessage(what);
    }
}
