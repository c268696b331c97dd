/*
 * acquire looks up the ring for the requested length under the map lock. It then pops slots newest
 * first under that ring's own lock, skipping references the collector has cleared, and allocates a
 * new array if nothing usable is left. release files the array under its length and creates the
 * ring the first time that length is seen. Once pushes go past 512, the index wraps and an earlier
 * slot is overwritten. Pooled arrays come back with their old contents.
 */
package renvolix;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.AbstractMap;

// Pools arrays of at least 32768 bytes by exact length, held softly in a ring of 512 slots per length
public final class ByteArrayPool extends BufferPool {
    public final RecentEntryMap pool = new RecentEntryMap();

    public ByteArrayPool() {
        new RecentEntryMap();
    }

    @Override
    public final byte[] acquire(int size) {
        AbstractMap map = this.pool;
        Object found = null;
        search: {
            // A smaller request never touches the map and always gets a fresh array, and release
            // drops such arrays as well.
            if (size >= 32768) {
                PooledObjectStack stack;
                synchronized (map) {
                    // The map lock covers only the lookup, and each ring has its own lock, so work
                    // on one length doesn't hold up the map while a ring is being scanned.
                    stack = (PooledObjectStack) map.get(size);
                }
                if (stack != null) {
                    Object value;
                    do {
                        Object slot;
                        synchronized (stack) {
                            Object[] items = stack.items;
                            int index = stack.index;
                            slot = items[index];
                            // Nulling each slot as it is popped keeps the loop finite: after
                            // wrapping through all 512 slots it reaches a null and stops.
                            items[index] = null;
                            // The minus binds tighter than &, so this is (index - 1) & 511, and
                            // index 0 wraps to 511.
                            stack.index = index - 1 & 0x1ff;
                        }
                        Reference reference = (Reference) slot;
                        // An empty slot ends the search and leads to a new array, while a cleared
                        // reference moves on to the next older slot.
                        if (reference == null) {
                            break search;
                        }
                        value = reference.get();
                    } while (value == null);
                    found = value;
                }
            }
        }
        byte[] buf = (byte[]) found;
        if (buf == null) {
            return new byte[size];
        }
        return buf;
    }

    @Override
    public final void release(byte[] data) {
        AbstractMap map = this.pool;
        int length = data.length;
        if (length < 32768) {
            return;
        }
        PooledObjectStack stack;
        synchronized (map) {
            stack = (PooledObjectStack) map.get(length);
            if (stack == null) {
                stack = new PooledObjectStack();
                map.put(length, stack);
            }
        }
        SoftReference<byte[]> reference = new SoftReference<>(data);
        synchronized (stack) {
            // The index is incremented before the store, so 511 wraps to 0 and the newest entry
            // sits where acquire pops first.
            int index = stack.index = stack.index + 1 & 0x1ff;
            stack.items[index] = reference;
        }
    }
}
