package renvolix;

public final class EventTracker2 {

    public static class InstanceHolder {

        private static final EventTracker2 INSTANCE = new EventTracker2();
    }

    public static EventTracker2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private final EventSink2 delegate = new EventForwarder();

    private EventTracker2() {
    }

    public final void logEvent(Event event) {
        delegate.onStart(event);
    }

    public final void logScreen(String screenId) {
        delegate.onScreen(screenId);
    }

    public final void logTiming(String group, String item, long duration, long flags) {
        delegate.onTiming(group, item, duration, flags);
    }

    public final void logStart(Event event) {
        delegate.onResume(event);
    }

    public final void logTimingEnd(String group, String item, long duration, long flags) {
        delegate.onTimingEnd(group, item, duration, flags);
    }

    public final void logPause(Event event) {
        delegate.onEvent(event);
    }

    public final void logResume(Event event) {
        delegate.onPause(event);
    }

    public final void logStop(Event event) {
        delegate.onStop(event);
    }

    public final void logFail(Event event) {
        delegate.onFail(event);
    }

    public final void logSuccess(Event event) {
        delegate.onSuccess(event);
    }

    public final void logCancel(final Event entry) {
        delegate.onCancel(entry);
    }

    public final void logRetry(final Event entry) {
        delegate.onRetry(entry);
    }

    public final void logSkip(final Event entry) {
        delegate.onSkip(entry);
    }

    public final void logReset(final Event entry) {
        delegate.onReset(entry);
    }
    public final void logFinish(final Event entry) {
        delegate.onFinish(entry);
    }
}
