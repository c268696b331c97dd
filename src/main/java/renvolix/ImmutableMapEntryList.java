/*
 * Read-only list view over an ImmutableEntrySet whose entries array stores keys and values
 * interleaved; get builds a new immutable Map.Entry on each call.
 */
package renvolix;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableMapEntryList extends AbstractImmutableList {
    public final ImmutableEntrySet map;

    public ImmutableMapEntryList(ImmutableEntrySet map) {
        this.map = map;
    }

    @Override
    public int size() {
        return this.map.count;
    }

    @Override
    public boolean isPartialView() {
        return true;
    }

    @Override
    public Object get(int index) {
        AdjustStatusReporter.checkElementIndex(index, this.map.count);
        // Entry i sits at slots 2i and 2i+1, so index 3 reads entries[6] and entries[7].
        int offset = index * 2;
        Object keyObject = this.map.entries[offset];
        // A null key or value throws NullPointerException instead of yielding an entry.
        Objects.requireNonNull(keyObject);
        Object valueObject = this.map.entries[offset + 1];
        Objects.requireNonNull(valueObject);
        return new AbstractMap.SimpleImmutableEntry<>(keyObject, valueObject);
    }
}
