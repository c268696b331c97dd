/*
 * Read-only view of a range of another ImmutableList that copies nothing: index i maps to source
 * index offset + i.
 */
package renvolix;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends ImmutableList implements RandomAccess {
    public final ImmutableList source;
    public final int offset;
    public final int size;

    public SubList(ImmutableList list, int i, int i2) {
        super(0);
        this.source = list;
        this.offset = i;
        ListCompanion companion = ImmutableList.Companion;
        int size = list.size();
        ListCompanion listCompanion = companion;
        listCompanion.getClass();
        // The range is checked against the source's size before size is set to i2 - i.
        ListCompanion.checkRangeIndexes(i, i2, size);
        this.size = i2 - i;
    }

    @Override
    public final Object get(int i) {
        ImmutableList.Companion.getClass();
        // The index is checked against this view's size, not the source's.
        ListCompanion.checkElementIndex(i, this.size);
        return this.source.get(this.offset + i);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int i, int i2) {
        ImmutableList.Companion.getClass();
        ListCompanion.checkRangeIndexes(i, i2, this.size);
        ImmutableList immutableList = this.source;
        int i3 = this.offset;
        // The bounds shift by offset onto the original source, so nested views do not chain. With
        // offset 2, subList(1, 3) gives a view over source indexes 3 and 4.
        return new SubList(immutableList, i + i3, i3 + i2);
    }
}
