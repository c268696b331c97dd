package renvolix;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableList extends AbstractCollectionBase implements List {
    private static final int maxArraySize = 2147483639;
    public static final ListCompanion Companion = new ListCompanion();

    public ImmutableList() {}

    public ImmutableList(int i) {}

    @Override
    public List subList(int fromIndex, int toIndex) {
        return (List)(new SubList(this, fromIndex, toIndex));
    }

    @Override
    public ListIterator listIterator(int index) {
        return (ListIterator)(new ReadOnlyListIterator(this, index));
    }

    @Override
    public ListIterator listIterator() {
        return (ListIterator)(new ReadOnlyListIterator(this, 0));
    }

    @Override
    public int lastIndexOf(Object element) {
        ListIterator iterator = this.listIterator(this.size());

        do {
            if (!iterator.hasPrevious()) {
                return -1;
            }

            Object current = iterator.previous();
            if (kotlin.jvm.internal.Intrinsics.areEqual(current, element)) {
                return iterator.nextIndex();
            }
        } while(true);
    }

    @Override
    public Iterator iterator() {
        return (Iterator)(new ImmutableIterator(this, 0));
    }

    @Override
    public int indexOf(Object element) {
        int index = 0;
        Iterator iterator = this.iterator();

        do {
            if (!iterator.hasNext()) {
                return -1;
            }

            if (kotlin.jvm.internal.Intrinsics.areEqual(iterator.next(), element)) {
                return index;
            }

            ++index;
        } while(true);
    }

    @Override
    public Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof List)) {
            return false;
        } else {
            Collection collection = (Collection)other;
            if (this.size() != collection.size()) {
                return false;
            } else {
                Iterator otherIter = collection.iterator();
                Iterator thisIter = this.iterator();

                do {
                    if (!thisIter.hasNext()) {
                        return true;
                    }
                } while(kotlin.jvm.internal.Intrinsics.areEqual(thisIter.next(), otherIter.next()));

                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        Iterator iter = this.iterator();

        int hash = 1;
        while (iter.hasNext()) {
            Object next = iter.next();
            hash = 31 * hash + (next != null ? next.hashCode() : 0);
        }

        return hash;
    }
}
