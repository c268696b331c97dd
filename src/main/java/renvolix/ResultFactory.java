/*
 * Gives each OkHttp call its own new TimingEventListener and counts creations in a static
 * AtomicInteger shared by all factories.
 */
package renvolix;

import java.util.concurrent.atomic.AtomicInteger;

public class ResultFactory implements okhttp3.EventListener.Factory {

    public static final AtomicInteger counter = new AtomicInteger();

    public ResultFactory(boolean z) {
    }

    @Override
    public final okhttp3.EventListener create(okhttp3.Call call) {
        counter.incrementAndGet();
        return new zeus.timing.TimingEventListener();
    }
}
