/*
 * Bidirectional iterator over an ImmutableList; add and set always throw
 * UnsupportedOperationException. The constructor checks the start index inherited from
 * IndexedIterator and then sets it, and previous moves that index back before reading.
 */
package renvolix;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends IndexedIterator implements ListIterator {
    public final ImmutableList list;

    public ReadOnlyListIterator(ImmutableList list, int index) {
        // The parent is started at 0. The real start index is checked against the list size and
        // assigned only afterwards.
        super(list, 0);
        this.list = list;
        ListCompanion companion = ImmutableList.Companion;
        int size = list.size();
        companion.getClass();
        ListCompanion.checkPositionIndex(index, size);
        this.index = index;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            // Example: from index 3, previous sets the index to 2 and returns element 2; nextIndex
            // then reports 2 and previousIndex 1.
            int i2 = this.index - 1;
            this.index = i2;
            return this.list.get(i2);
        }
        ErrorReporter.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
