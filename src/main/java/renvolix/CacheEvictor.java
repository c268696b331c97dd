/*
 * Tracks cache entries and their byte total, and evicts the entry sorted first, through the cache
 * store, until the total fits within 512 MiB.
 */
package renvolix;

import java.util.TreeSet;

public final class CacheEvictor implements Callbacks3.Listener2 {
    public final TreeSet entries;
    public long totalBytes;

    public CacheEvictor() {
        int LAST_ACCESSED = 10;
        this.entries = new TreeSet<>(new ComparatorHolder(LAST_ACCESSED));
    }

    public final void evictToFit(Callbacks3 cm, long incomingBytes) {
        // Stops only when the total fits or the set is empty, so removeEntry must shrink entries
        // and totalBytes.
        while (totalBytes + incomingBytes > 512 * 1024 * 1024
                && !entries.isEmpty()) {
            CacheEntry oldest = (CacheEntry) entries.first();
            CacheStore cache = (CacheStore) cm;
            synchronized (cache) {
                cache.removeEntry(oldest);
            }
        }
    }

    public final void addEntry(CacheStore cache, CacheEntry m) {
        entries.add(m);
        totalBytes += m.length;
        evictToFit(cache, 0);
    }
}
