/*
 * Size-bounded least-recently-used cache over an access-ordered LinkedHashMap. put wraps each
 * value with its size from sizeOf and adds that size to a running total. It then evicts the oldest
 * entries until the total fits maxSize, calling entryRemoved for each dropped value. Subclasses
 * can override sizeOf and entryRemoved to change the sizing and react to removals.
 */
package renvolix;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2 {
    public final Serializable cache;
    public long size;
    public final long maxSize;

    public LruCache2(long maxSize) {
        // The true flag orders entries by access, so a get or put moves a key to the end. The
        // iterator's first entry is therefore the least recently used one.
        this.cache = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = maxSize;
    }

    /**
     * The default counts entries, so maxSize caps the number of items.
     */
    public int sizeOf(Object value) {
        return 1;
    }

    public void entryRemoved(Object key, Object value) {
    }

    public synchronized Object put(Object key, Object value) {
        Object result = null;
        int sizeOf = sizeOf(value);
        // A value whose own size is at least maxSize is never stored: it is reported through
        // entryRemoved and put returns null. With default sizes and maxSize 1, every value is
        // rejected here.
        if (((long) sizeOf) >= this.maxSize) {
            entryRemoved(key, value);
        } else {
            if (value != null) {
                this.size = (long) sizeOf + this.size;
            }
            // The displaced wrapper carries the size that was added for it, which is subtracted
            // below to keep the total in step.
            TaggedValue previous = (TaggedValue) ((LinkedHashMap) this.cache).put(key, value == null ? null : new TaggedValue(value, sizeOf));
            if (previous != null) {
                this.size -= (long) previous.code;
                // A replaced value is reported only when it differs from the new one by equals.
                if (!previous.value.equals(value)) {
                    entryRemoved(key, previous.value);
                }
            }
            trimToSize(this.maxSize);
            if (previous != null) {
                result = previous.value;
            }
        }
        return result;
    }

    public synchronized void trimToSize(long limit) {
        long sizeOf;
        Object key;
        Object value;
        while (true) {
            // Repeats until the total fits: with maxSize 3, default sizes and a fourth key put,
            // exactly one oldest entry is evicted.
            if (this.size <= limit) {
                break;
            }
            // Evicts the least recently used entry first
            Iterator it = ((LinkedHashMap) this.cache).entrySet().iterator();
            Map.Entry next = (Map.Entry) it.next();
            TaggedValue taggedValue = (TaggedValue) next.getValue();
            sizeOf = (long) taggedValue.code;
            this.size -= sizeOf;
            key = next.getKey();
            value = taggedValue.value;
            it.remove();
            entryRemoved(key, value);
        }
    }

    public synchronized Object get(Object key) {
        TaggedValue taggedValue;
        taggedValue = (TaggedValue) ((LinkedHashMap) this.cache).get(key);
        return taggedValue != null ? taggedValue.value : null;
    }

    public LruCache2(String str, long maxSize, long size) {
        this.cache = str;
        this.maxSize = maxSize;
        this.size = size;
    }
}
