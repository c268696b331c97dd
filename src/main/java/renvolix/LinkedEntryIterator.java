/*
 * Fail-fast iterator over a LinkedMap's circular entry list. It starts after the header and stops
 * on returning to it; type 1 yields entry values and any other type yields the entries themselves.
 */
package renvolix;

import java.util.Iterator;

public final class LinkedEntryIterator implements Iterator {

    public LinkedEntry next;
    public final LinkedMap map;
    public LinkedEntry lastReturned;
    public int expectedModCount;
    public final int type;

    public LinkedEntryIterator(LinkedMap map, int type) {
        this.type = type;
        this.map = map;
        this.next = map.header.next;
        this.lastReturned = null;
        this.expectedModCount = map.modCount;
    }

    @Override
    public Object next() {
        switch (type) {
            case 1:
                LinkedEntry node = nextEntry();
                return node.value;
            default:
                return nextElement();
        }
    }

    @Override
    public final boolean hasNext() {
        return next != map.header;
    }

    public final Object nextElement() {
        return nextEntry();
    }

    /**
     * The header test comes first and throws via ThrowHelper. A modCount that differs from the
     * snapshot then throws via ConcurrentModificationHelper.
     */
    public final LinkedEntry nextEntry() {
        LinkedEntry result = next;
        if (result == map.header) {
            ThrowHelper.throwNoSuchElement();
            return null;
        }
        if (map.modCount != expectedModCount) {
            ConcurrentModificationHelper.throwConcurrentModification();
            return null;
        }
        next = result.next;
        lastReturned = result;
        return result;
    }

    /**
     * Resyncs expectedModCount so this iterator's own removal does not trip the check. Because
     * lastReturned is cleared, a second remove without next throws.
     */
    @Override
    public void remove() {
        LinkedEntry last = lastReturned;
        if (last != null) {
            map.removeEntry(last, true);
            lastReturned = null;
            expectedModCount = map.modCount;
        } else {
            IllegalStateHelper.throwIllegalStateEmpty();
        }
    }
}
