package renvolix;

import androidx.collection.ArrayMap;

/** The binders that the service registry keeps by service name (BinderRegistry.binderMap). */
public final class MapCache {
    public static final ArrayMap entries = BinderRegistry.binderMap;
}
