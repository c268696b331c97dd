package renvolix;

import java.util.concurrent.atomic.AtomicInteger;

public class TimingEventListenerFactory implements okhttp3.EventListener.Factory {

    private static AtomicInteger counter = new AtomicInteger();

    private boolean verbose;

    public TimingEventListenerFactory() {
        this(false);
    }

    public TimingEventListenerFactory(boolean verbose) {
        this.verbose = verbose;
    }


    @Override
    public okhttp3.EventListener create(okhttp3.Call call) {
        return new TimingEventListener(counter.incrementAndGet(), verbose);
    }
}
