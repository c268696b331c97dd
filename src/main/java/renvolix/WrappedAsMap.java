/*
 * Reads and size come straight from backingMap. get and wrapEntry wrap each raw value list so that
 * edits made through the wrapper reach the multimap under that key. remove detaches a key's values
 * into a fresh list and lowers the multimap's shared totalSize. clear either empties the whole
 * multimap or removes entries one by one through an iterator. The key set, entry set and values
 * views are built on first use and reused after that.
 */
package renvolix;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;

/** Map view of a multimap, from each key to a list wrapping its values. */
public class WrappedAsMap extends AbstractMap {
    public final SerializableMultiMap multimap;
    public final transient Map backingMap;
    public transient CollectionView valuesView;
    public transient EntrySetView entrySetView;

    public WrappedAsMap(SerializableMultiMap multimap, Map backingMap) {
        this.multimap = multimap;
        this.backingMap = backingMap;
    }

    public final KeyValueEntry wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        List value = (List) entry.getValue();
        // RandomAccess lists such as ArrayList get a RandomAccessWrappedList, so the wrapper keeps
        // that marker for indexed access.
        WrappedList wrapped = value instanceof RandomAccess
                ? new RandomAccessWrappedList(multimap, key, value, null)
                : new WrappedList(multimap, key, value, null);
        return new KeyValueEntry(key, wrapped);
    }

    @Override
    public Set keySet() {
        // The key set view is created once and cached on the multimap.
        Set keySet = multimap.keySetView;
        if (keySet == null) {
            Map map = multimap.map;
            // NavigableMap is tested before SortedMap because every NavigableMap is also a
            // SortedMap; a TreeMap therefore gets the navigable view.
            if (map instanceof NavigableMap) {
                keySet = new NavigableKeySetView(multimap, (NavigableMap) multimap.map);
            } else if (map instanceof SortedMap) {
                keySet = new SortedKeySetView(multimap, (SortedMap) multimap.map);
            } else {
                keySet = new KeySetView(multimap, multimap.map);
            }
            // The key set is stored on the multimap itself, so later calls reuse it.
            multimap.keySetView = keySet;
        }
        return keySet;
    }

    @Override
    public final Object remove(Object key) {
        // For a key with 3 values and a totalSize of 10, this returns a new list of those 3,
        // lowers totalSize to 7 and empties the old collection, so lists wrapping it see no
        // values. An absent key returns null and changes nothing.
        Collection collection = (Collection) backingMap.remove(key);
        if (collection == null) {
            return null;
        }

        Collection output = (List) multimap.listFactory.get();
        output.addAll(collection);
        multimap.totalSize -= collection.size();
        collection.clear();
        return output;
    }

    @Override
    public final boolean equals(Object object) {
        // Equality and hash follow backingMap, so this map equals any map holding the same keys
        // and lists.
        return this == object || backingMap.equals(object);
    }

    @Override
    public final int hashCode() {
        return backingMap.hashCode();
    }

    @Override
    public final Set entrySet() {
        EntrySetView result = entrySetView;

        return (result == null) ? (entrySetView = new EntrySetView(this)) : result;
    }

    @Override
    public final void clear() {
        // A view over the whole multimap clears it directly; otherwise entries go one by one.
        if (backingMap == multimap.map) {
            multimap.clearAll();
        } else {
            CollectionIterator2 entryIterator = new CollectionIterator2(this);
            while (entryIterator.hasNext()) {
                entryIterator.next();
                entryIterator.remove();
            }
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        // A key of the wrong type, or a null the map rejects, yields false instead of an
        // exception.
        try {
            return backingMap.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public final int size() {
        return backingMap.size();
    }

    @Override
    public final Object get(Object key) {
        Object value;
        try {
            value = backingMap.get(key);
        } catch (ClassCastException e) {
            value = null;
        } catch (NullPointerException e) {
            value = null;
        }
        Collection collection = (Collection) value;
        // null means the key has no list.
        if (collection == null) {
            return null;
        }
        List list = (List) collection;
        return list instanceof RandomAccess
                ? new RandomAccessWrappedList(multimap, key, list, null)
                : new WrappedList(multimap, key, list, null);
    }

    @Override
    public final String toString() {
        return backingMap.toString();
    }

    @Override
    public final Collection values() {
        CollectionView result = valuesView;
        return (result == null) ? (valuesView = new CollectionView(this)) : result;
    }
}
