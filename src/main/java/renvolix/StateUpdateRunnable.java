/*
 * Runnable whose taskId chooses one of two analytics events. Each event is sent through the player
 * of the dispatcher's payload, which must be an AdController or the cast throws. Task 0 first
 * waits on the guarded runnable's lock, then sends event 1025 timed to the playing or reading
 * period. Any other id sends event 1020 timed by the reading period.
 */
package renvolix;

public final class StateUpdateRunnable implements Runnable {
    public final int taskId;
    public final GuardedRunnable runnable;
    public final TaskDispatcher dispatcher;

    public StateUpdateRunnable(TaskDispatcher taskDispatcher, GuardedRunnable runnable, int i) {
        this.taskId = i;
        this.dispatcher = taskDispatcher;
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                TaskDispatcher taskDispatcher = this.dispatcher;
                // waits until the current holder of the lock releases it
                synchronized (this.runnable) {
                }
                int version = com.google.android.exoplayer2.util.Util.SDK_INT;
                AdController adController = (AdController) taskDispatcher.payload;
                adController.player.analytics.sendEvent(adController.player.analytics.generateEventTime((MediaPeriodKey) adController.player.analytics.mediaPeriodQueueTracker.playingOrReadingPeriod), 1025, new AnalyticsEventAction(19));
                return;
            default:
                TaskDispatcher taskDispatcher2 = this.dispatcher;
                int version2 = com.google.android.exoplayer2.util.Util.SDK_INT;
                AdController adController2 = (AdController) taskDispatcher2.payload;
                adController2.player.analytics.sendEvent(adController2.player.analytics.generateReadingEventTime(), 1020, new AnalyticsEventAction(7));
                return;
        }
    }
}
