/*
 * Walks every value of a map whose entries each hold a collection, flattening them key by key. It
 * also keeps the owning MapNode's totalSize in step when values are removed through the iterator.
 * The entry iterator and the current value iterator together form the position. currentKey and
 * currentValues always describe the entry that valueIterator belongs to.
 */
package renvolix;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import kotlin.collections.EmptyIterator;

public final class MultiMapIterator implements Iterator {
    public final MapNode owner;
    public final Iterator entryIterator;
    public Object currentKey;
    public Collection currentValues;
    public Iterator valueIterator;

    public MultiMapIterator(MapNode ownerMultimap) {
        Map map;
        this.owner = ownerMultimap;
        map = ownerMultimap.map;
        this.entryIterator = map.entrySet().iterator();
        this.currentKey = null;
        this.currentValues = null;
        // Starting with an empty value iterator makes the first next() load the first map entry.
        this.valueIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        return this.entryIterator.hasNext() || this.valueIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Moves to the next map entry only once the current collection is used up, so values come
        // out grouped by key in the map's entry order.
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entryIterator.next();
            this.currentKey = entry.getKey();
            Collection value = (Collection) entry.getValue();
            this.currentValues = value;
            this.valueIterator = value.iterator();
        }
        return this.valueIterator.next();
    }

    @Override
    public final void remove() {
        // Removes the value last returned by next(). If that leaves its collection empty, the
        // whole key is dropped from the map. The owner's total count always drops by one.
        this.valueIterator.remove();
        Collection collection = this.currentValues;
        Objects.requireNonNull(collection);
        if (collection.isEmpty()) {
            this.entryIterator.remove();
        }
        MapNode mapNode = this.owner;
        int i = mapNode.totalSize;
        mapNode.totalSize = i - 1;
    }
}
