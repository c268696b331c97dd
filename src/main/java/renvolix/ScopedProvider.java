/*
 * Memoises a ValueSource: the first get runs the provider once under the instance lock and caches
 * the result, and later calls return the cached value without locking. UNINITIALIZED marks an
 * empty cache, so a null result is cached like any other. Both fields are volatile, so the
 * unlocked read in get sees a fully published value.
 */
package renvolix;

public final class ScopedProvider implements ValueSupplier3 {
    public static final Object UNINITIALIZED = new Object();
    /**
     * Cleared once the value is cached so the provider can be garbage collected; get does not read
     * it after that.
     */
    public volatile ValueSource provider;
    public volatile Object cachedValue;

    // Wraps the provider so its value is computed only once; an already scoped provider is returned unchanged.
    public static ValueSupplier3 of(ValueSource provider) {
        if ((Object) provider instanceof ScopedProvider) {
            return (ValueSupplier3) provider;
        }
        ScopedProvider scoped = new ScopedProvider();
        scoped.cachedValue = UNINITIALIZED;
        scoped.provider = provider;
        return scoped;
    }

    @Override
    public final Object get() {
        // Unlocked fast path; the lock is taken only while the cache is still empty, and the value
        // is checked again inside it because another thread may have filled it first.
        Object result = cachedValue;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                Object tmpValue = cachedValue;
                if (tmpValue == UNINITIALIZED) {
                    // provider.get() may call back into this method; a differing result from such a call is rejected below.
                    tmpValue = provider.get();
                    Object oldValue = cachedValue;
                    if (oldValue != UNINITIALIZED && oldValue != tmpValue) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning"
                                        + " different results: "
                                        + oldValue
                                        + " & "
                                        + tmpValue
                                        + ". This is likely due to a circular dependency.");
                    }
                    cachedValue = tmpValue;
                    provider = null;
                }
                return tmpValue;
            }
        } else {
            return result;
        }
    }
}
