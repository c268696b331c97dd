/*
 * Sends one analytics event chosen by kind, with a reading event time from the AdController's
 * analytics collector. The target must be of the type that kind expects, or the cast throws
 * ClassCastException.
 */
package renvolix;

public final class ReportRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final String tag;
    public final long start;
    public final long end;

    public ReportRunnable2(Object obj, String str, long startMillis, long endMillis, int kind) {
        this.kind = kind;
        target = obj;
        tag = str;
        start = startMillis;
        end = endMillis;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 takes the controller from a ResourceHelper and sends event 1009 with handler
        // argument 1. Any other kind takes it from a TaskDispatcher's payload and sends 1021 with
        // argument 2.
        switch (i) {
            case 0: {
                AdController controller = (AdController) ((ResourceHelper) (obj)).adController;
                int version = AdVersion.version;
                AnalyticsCollector analyticsCollector = controller.holder.analyticsCollector;
                EventTime eventTime = analyticsCollector.generateReadingEventTime();
                analyticsCollector.sendEvent(eventTime, 1009, new BillingResponseHandler2(1));
                break;
            }
            default: {
                AdController controller2 = (AdController) ((TaskDispatcher) (obj)).payload;
                int version = AdVersion.version;
                AnalyticsCollector analyticsCollector2 = controller2.holder.analyticsCollector;
                EventTime eventTime = analyticsCollector2.generateReadingEventTime();
                analyticsCollector2.sendEvent(eventTime, 1021, new BillingResponseHandler2(2));
                break;
            }
        }
    }
}
