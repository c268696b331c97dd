/*
 * Gives each instance its own ArrayMap cache and an AtomicReference for a pending value, both
 * empty at construction. All instances share one EMPTY_ENTRY TypeKey built from Object classes.
 */
package renvolix;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeCacheHolder {
    public final ArrayMap cache;
    /**
     * Starts null; AtomicReference lets callers set or swap it without a lock.
     */
    public final AtomicReference pending;

    public TypeCacheHolder() {
        cache = new ArrayMap<>();
        pending = new AtomicReference<>();
    }

    // Shared placeholder entry built only from Object types.
    public static final TypeKey EMPTY_ENTRY = new TypeKey(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new TypeInfo(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new AppInitTask(4), null)),
            null);
}
