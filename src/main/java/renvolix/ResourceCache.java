package renvolix;

import android.content.Context;

import java.util.HashMap;

/**
 * Keeps the given loader next to an initially empty HashMap of entries, with no lookup logic of
 * its own.
 */
public final class ResourceCache {
    public final HashMap entries = new HashMap();
    public final Supplier2 loader;

    public ResourceCache(Context context, Supplier2 supplier) {
        this.loader = supplier;
    }
}
