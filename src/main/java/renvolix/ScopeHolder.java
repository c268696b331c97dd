package renvolix;

import kotlin.Lazy;
import java.io.Serializable;

/**
 * A lazy value whose initializer runs once, under a lock, on the first getValue (as Kotlin's
 * synchronized lazy).
 */
public final class ScopeHolder implements Lazy, Serializable {
    private static final Object UNSET = new Object();

    private ZeroArgFunction initializer;
    private volatile Object value = UNSET;

    public ScopeHolder(ZeroArgFunction initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object current = value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                // Dropped once the value is stored, so the initializer can be collected.
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
