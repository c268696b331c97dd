package renvolix;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * {@code MetricsEventListenerFactory} creates a {@link MetricsEventListener} for each call to
 * monitor network requests from launch to completion.
 */
public class MetricsEventListenerFactory implements okhttp3.EventListener.Factory {

    /**
     * An {@code AtomicInteger} to generate call ids that are unique across threads.
     */
    private static AtomicInteger callCounter = new AtomicInteger();
    private boolean debug;

    public MetricsEventListenerFactory() {
        this(false);
    }

    public MetricsEventListenerFactory(boolean debug) {
        this.debug = debug;
    }

    @Override
    public okhttp3.EventListener create(okhttp3.Call call) {
        return new MetricsEventListener(callCounter.incrementAndGet(), debug);
    }
}
