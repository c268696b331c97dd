/*
 * Presents an array as a list in which position i reads slot offset + 2 * i, so length counts the
 * positions viewed, not array slots.
 */
package renvolix;

import java.util.Objects;

/**
 * List view over every second slot of an array, starting at {@code offset}.
 */
public final class ArraySliceList extends SlotList {
    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    public ArraySliceList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        DialogUtils.checkIndex(i, this.length);
        // With offset 1, index 3 reads slot 7; a null slot makes requireNonNull throw
        // NullPointerException instead of returning it.
        Object obj = this.elements[(i * 2) + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.length;
    }

}
