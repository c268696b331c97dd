package renvolix;

/**
 * transform always returns the held value whatever the component; invoke only null-checks its
 * argument.
 */
public final class ObjectWrapper implements Callback7, Transformer2 {
    public final Object value;

    public ObjectWrapper(AdEventBatch adEventBatch, Object obj, long j) {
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
    public Object transform(NetworkComponent component) {
        return this.value;
    }
}
