package renvolix;

/**
 * Supplies one instance fixed at construction, such as the application context that the
 * dependency graph's providers are built from.
 */
public final class ObjectSupplier implements ValueSupplier3 {
    public final Object value;

    public ObjectSupplier(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
