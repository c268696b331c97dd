/*
 * Wraps a Guava Supplier so the delegate runs once and its result is reused. It uses
 * double-checked locking on a volatile flag.
 */
package renvolix;

import java.io.Serializable;

public final class MemoizingSupplier implements com.google.common.base.Supplier, Serializable {
    private static final long serialVersionUID = 0;
    public final com.google.common.base.Supplier delegate;
    /**
     * The fields are transient, so a deserialized copy starts uninitialized and calls the delegate
     * again on first get.
     */
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(com.google.common.base.Supplier keyIndex) {
        this.delegate = keyIndex;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // The fast path reads only the volatile flag; a true flag guarantees the value written
        // before it is visible.
        if (!this.initialized) {
            synchronized (this) {
                // Rechecked under the lock so that racing threads call the delegate only once. If
                // the delegate throws, the flag stays false and the next get tries again.
                if (!this.initialized) {
                    Object objA = this.delegate.get();
                    this.value = objA;
                    // value is assigned before the flag, so a thread that sees true also sees the
                    // value.
                    this.initialized = true;
                    return objA;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object objValueOf;
        if (this.initialized) {
            String strValueOf = String.valueOf(this.value);
            // Once computed, the value itself is shown; the number is a capacity hint for the
            // fixed text plus the value's length.
            objValueOf = CacheKeys2.buildString(strValueOf.length() + 25, "<supplier that returned ", strValueOf, ">");
        } else {
            objValueOf = this.delegate;
        }
        String strValueOf2 = String.valueOf(objValueOf);
        return CacheKeys2.buildString(strValueOf2.length() + 19, "Suppliers.memoize(", strValueOf2, ")");
    }
}
