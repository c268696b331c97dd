package renvolix;

import java.util.concurrent.atomic.AtomicInteger;

public class ResultFactory implements Converter2 {

    /**
     * Counts create calls across all instances. The constructor argument is ignored.
     */
    public static final AtomicInteger counter = new AtomicInteger();

    public ResultFactory(boolean z) {
    }

    @Override
    public final CallEventListener create(RequestCall call) {
        Object sharedState = zeus.c.a.h;
        counter.incrementAndGet();
        return new zeus.c.a();
    }
}
