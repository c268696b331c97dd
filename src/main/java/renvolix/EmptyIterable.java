package renvolix;

import java.util.Iterator;

/**
 * Every call returns the same shared iterator, BroadcastActionHolder.EMPTY_ITERATOR.
 */
public final class EmptyIterable implements Iterable {
    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return BroadcastActionHolder.EMPTY_ITERATOR;
    }
}
