package renvolix;

/**
 * The report channel's handler holder: ChannelHolder starts the "up_ch" thread and puts its
 * TaskHandler (kind 7, the upload requests) here, and ActivityLifecycleTracker2 schedules the
 * background heartbeat (message 5) on it when the app leaves the foreground.
 */
public final class HeartbeatScheduler {
    public TaskHandler handler;
}
