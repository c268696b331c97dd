/*
 * Read-only ListIterator over delegate that casts each element it returns to String and rejects
 * every change. delegate must be assigned before use, since no constructor sets it.
 */
package renvolix;

import java.util.ListIterator;

public final class StringListIteratorWrapper implements ListIterator {

    public ListIterator delegate;

    @SuppressWarnings("unchecked")
    @Override
    public final void add(Object object) {
        // The String cast runs first, so a non-String argument throws ClassCastException rather
        // than UnsupportedOperationException.
        String s = (String) object;
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final Object next() {
        // A non-String element from delegate throws ClassCastException here.
        return (String) this.delegate.next();
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final Object previous() {
        return (String) this.delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void set(Object object) {
        String s = (String) object;
        throw new UnsupportedOperationException();
    }
}
