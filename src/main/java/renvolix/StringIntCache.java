/*
 * An LRU cache of integers whose size is counted in key characters, so maxSize bounds the total
 * length of the keys held. With maxSize 10, keys "abc" and "defghij" fill it, and adding "x"
 * evicts the least recently used one.
 */
package renvolix;

import android.util.LruCache;

public class StringIntCache extends LruCache<String, Integer> {
    public StringIntCache(int maxSize) {
        super(maxSize);
    }

    protected int measureEntry(String key, Integer value) {
        return key.length();
    }

    protected void onEntryEvicted(boolean evicted, String key, Integer oldValue, Integer newValue) {
        // LruCache's default entryRemoved does nothing. entryRemoved and sizeOf route through
        // these methods, so changing these methods changes removal handling and sizing.
        super.entryRemoved(evicted, key, oldValue, newValue);
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, Integer oldValue, Integer newValue) {
        onEntryEvicted(evicted, key, oldValue, newValue);
    }

    @Override
    protected int sizeOf(String key, Integer value) {
        return measureEntry(key, value);
    }
}
