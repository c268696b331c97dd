/*
 * Holder of a released flag, an ArraySet of handles and a HashMap cache.
 */
package renvolix;

import androidx.collection.ArraySet;

import java.util.HashMap;

public final class ResourceTracker {
    public boolean released = false;
    public final ArraySet handles = new ArraySet();
    public final HashMap cache = new HashMap();
}
