/*
 * Fixed list over an array in which only the first count slots belong to the list. The backing
 * methods hand out that array with start 0 and end count, so callers can read or bulk-copy it
 * without going element by element.
 */
package renvolix;

import java.util.Objects;

public final class ImmutableObjectList extends AbstractImmutableList {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int count;

    public ImmutableObjectList(Object[] elements, int count) {
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final Object get(int i) {
        // Checks the index against count, not the array length, so slots past count can't be read.
        DialogUtils.checkIndex(i, this.count);
        Object obj = this.elements[i];
        // A null in range throws NullPointerException.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int backingEnd() {
        return this.count;
    }

    @Override
    public final int copyInto(int offset, Object[] dest) {
        Object[] source = this.elements;
        int length = this.count;
        System.arraycopy(source, 0, dest, offset, length);
        return offset + length;
    }

    @Override
    public final Object[] backingArray() {
        // Returns the internal array itself, not a copy.
        return this.elements;
    }

    @Override
    public final int backingStart() {
        return 0;
    }

    @Override
    public final boolean isView() {
        return false;
    }
}
