// SwitchRunnable's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's SwitchRunnable.java, with the lines that enclose them; the fields and constructors that
// they read are SwitchRunnable's, which keeps its other roles. Left out of the build.
package renvolix;

public final class SwitchRunnableLeftOut implements Runnable {
    @Override
    public final void run() {
        switch (mode) {
            // Only the receiver is used here. It must be a TaskDispatcher whose payload is an
            // AdController.
            case 8: {
                AdController controller = (AdController) ((TaskDispatcher)receiver).payload;
                int version = AdVersion.version;
                AnalyticsCollector analyticsCollector = controller.engine.analyticsCollector;
                // Sends event 1022, stamped with the collector's own reading time.
                analyticsCollector.sendEvent(analyticsCollector.generateReadingEventTime(), 1022, new BillingResponseHandler2(0));
                return;
            }

        }
    }
}
