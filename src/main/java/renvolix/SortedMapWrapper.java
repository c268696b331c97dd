/*
 * Sorted-map view tied to a SerializableMultiMap. firstKey, lastKey and comparator delegate to the
 * backing sorted map held by the parent WrappedAsMap. headMap, subMap and tailMap take the
 * matching range of that map and wrap it in a new SortedMapWrapper on the same multimap. The key
 * set is built on first use and then reused.
 */
package renvolix;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapWrapper extends WrappedAsMap implements SortedMap {
    /**
     * Null until the first keySet call, then reused for the life of this wrapper.
     */
    public SortedSet keySetCache;
    public final SerializableMultiMap multimap;

    public SortedMapWrapper(SerializableMultiMap serializableMultiMap, SortedMap sortedMap) {
        super(serializableMultiMap, sortedMap);
        this.multimap = serializableMultiMap;
    }

    public SortedSet cachedKeySet() {
        SortedSet sortedSet = this.keySetCache;
        if (sortedSet == null) {
            SortedSet createKeySet = createKeySet();
            this.keySetCache = createKeySet;
            return createKeySet;
        }
        return sortedSet;
    }

    @Override
    public final Comparator comparator() {
        return backingMap().comparator();
    }

    public SortedMap backingMap() {
        // The constructor takes only a SortedMap and passes it to the parent, which is why this
        // cast is made.
        return (SortedMap) this.backingMap;
    }

    public SortedSet createKeySet() {
        return new SortedMapKeySet(this.multimap, backingMap());
    }

    @Override
    public final Object firstKey() {
        return backingMap().firstKey();
    }

    @Override
    public SortedMap headMap(Object obj) {
        // Each range call builds a new wrapper, so a range view starts with its own empty key-set
        // cache.
        return new SortedMapWrapper(this.multimap, backingMap().headMap(obj));
    }

    @Override
    public Set keySet() {
        return cachedKeySet();
    }

    @Override
    public final Object lastKey() {
        return backingMap().lastKey();
    }

    @Override
    public SortedMap subMap(Object obj, Object obj2) {
        return new SortedMapWrapper(this.multimap, backingMap().subMap(obj, obj2));
    }

    @Override
    public SortedMap tailMap(Object obj) {
        return new SortedMapWrapper(this.multimap, backingMap().tailMap(obj));
    }
}
