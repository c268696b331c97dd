package renvolix;

import java.util.ArrayDeque;

public final class PoolEntryRecycler extends LruCache2
{
    public PoolEntryRecycler(long maxSize)
    {
        super(maxSize);
    }
    
    // Evicted keys go back to the shared pool for reuse.
    @Override
    public final void entryRemoved(Object key, Object value)
    {
        // Only the key is recycled; the value is ignored, and a key that is not a PoolEntry throws
        // ClassCastException.
        PoolEntry entry = (PoolEntry) key;
        // A null key throws NullPointerException here, before it can reach the pool.
        entry.getClass();
        ArrayDeque pool = PoolEntry.POOL;
        synchronized(pool)
        {
            pool.offer(entry);
        }
    }
}
