package renvolix;

import java.util.Iterator;

/**
 * Every call returns the same shared empty iterator.
 */
public final class EmptyIterable implements Iterable {
    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return java.util.Collections.emptyIterator();
    }
}
