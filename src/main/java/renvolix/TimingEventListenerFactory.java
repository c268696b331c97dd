package renvolix;

import java.util.concurrent.atomic.AtomicInteger;

public class TimingEventListenerFactory implements okhttp3.r.c {

    private static AtomicInteger counter = new AtomicInteger();

    private boolean verbose;

    public TimingEventListenerFactory() {
        this(false);
    }

    public TimingEventListenerFactory(boolean verbose) {
        this.verbose = verbose;
    }


    @Override
    public okhttp3.r a(okhttp3.e call) {
        return new TimingEventListener(counter.incrementAndGet(), verbose);
    }
}
