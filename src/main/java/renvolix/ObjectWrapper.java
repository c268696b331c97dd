/*
 * Wraps a single value so it can serve as both a Callback7 and a Transformer2. transform ignores
 * the component and returns the held value. The event-time constructor discards its EventTime and
 * long and keeps only obj. invoke does nothing but cast its argument to ProgressCallback and
 * null-check it, so an argument of another type throws ClassCastException.
 */
package renvolix;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class ObjectWrapper implements Callback7, Transformer2 {
    public final Object value;

    public ObjectWrapper(AnalyticsListener.EventTime adEventBatch, Object obj, long j) {
        this.value = obj;
    }

    @Override
    public void invoke(Object obj) {
        ((ProgressCallback) obj).getClass();
    }

    public ObjectWrapper(Object obj) {
        this.value = obj;
    }

    @Override
    public Object transform(ServiceLocator2 component) {
        return this.value;
    }
}
