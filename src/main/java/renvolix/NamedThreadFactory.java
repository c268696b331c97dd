package renvolix;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread factory that numbers its threads: mode 0 names them from a string prefix,
 * mode 1 wraps the default factory and names them PlayBillingLibrary-${NUMBER}.
 */
public final class NamedThreadFactory implements ThreadFactory {
        public final int mode;
        public final AtomicInteger threadCount;
        public final Object delegate;

    @Override
    public Thread newThread(Runnable it) {
        switch (mode) {
            case 0 -> {
                StringBuilder builder = new StringBuilder();
                builder.append((String) delegate);
                TextHelper.appendDecoded("", DownloadEvents.toBytes(""), builder);
                String name = builder.append(threadCount.getAndIncrement()).toString();
                return new Thread(it, name);
            }
            default -> {
                ThreadFactory factory = (ThreadFactory)this.delegate;
                Thread thread = factory.newThread(it);
                thread.setName("PlayBillingLibrary-" + this.threadCount.getAndIncrement());
                return thread;
            }
        }
    }

    public NamedThreadFactory(String str) {
        this.mode = 0;
        this.threadCount = new AtomicInteger(1);
        this.delegate = str;
    }

    public NamedThreadFactory(com.android.billingclient.api.BillingClient billingClient) {
        this.mode = 1;
        this.threadCount = new AtomicInteger(1);
        this.delegate = Executors.defaultThreadFactory();
    }

}
