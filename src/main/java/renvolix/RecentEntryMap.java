/*
 * Access-ordered LinkedHashMap that keeps at most 32 entries, evicting the least recently accessed
 * one.
 */
package renvolix;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RecentEntryMap extends LinkedHashMap {
    private static final long serialVersionUID = 1;

    public RecentEntryMap() {
        super(64, 0.75f, true);
    }

    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // The insertion that would make a 33rd entry removes the eldest instead.
        return ((long) size()) > 32;
    }
}
