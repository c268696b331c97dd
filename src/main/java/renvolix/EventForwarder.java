package renvolix;

public final class EventForwarder implements EventSink2 {

    private final AnalyticsReporter store = new AnalyticsReporter();

    @Override
    public final void onEvent(final Event event) {
        store.reportLaunch(event);
    }

    @Override
    public final void onScreen(final String name) {
        store.reportCustomEvent(name);
    }

    @Override
    public final void onTiming(final String name, final String params, final long start, final long end) {
        store.reportTimedEvent(name, params, start, end);
    }

    @Override
    public final void onStart(final Event activity) {
        store.reportResume(activity);
    }

    @Override
    public final void onTimingEnd(final String name, final String params, final long start, final long end) {
        store.reportTimedPause(name, params, start, end);
    }

    @Override
    public final void onPause(final Event activity) {
        store.reportPause(activity);
    }


    @Override
    public final void onResume(final Event activity) {
        store.reportStop(activity);
    }

    @Override
    public final void onStop(final Event activity) {
        store.reportError(activity);
    }

    @Override
    public final void onFail(final Event activity) {
        store.reportDownload(activity);
    }

    @Override
    public final void onSuccess(final Event activity) {
        store.reportInstall(activity);
    }

    @Override
    public final void onCancel(final Event activity) {
        store.reportUpdate(activity);
    }

    @Override
    public final void onRetry(final Event activity) {
        store.reportShare(activity);
    }

    @Override
    public final void onSkip(final Event activity) {
        store.reportClick(activity);
    }

    @Override
    public final void onFinish(final Event activity) {
        store.reportPurchase(activity);
    }

    @Override
    public final void onReset(final Event activity) {
        store.reportImpression(activity);
    }
}
