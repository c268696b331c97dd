/*
 * Provides a read-only Map in which each of clear, put, putAll and remove throws
 * UnsupportedOperationException. The view and size methods cast this to ArrayImmutableMap and read
 * its shared keysAndValues array and entryCount. The entrySet, keySet and values views are built
 * on first use and cached in transient fields. equals, hashCode, containsValue and toString work
 * through those views, and serialization replaces the map with a SerializedForm.
 */
package renvolix;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public abstract class ImmutableMap implements Map, Serializable {
    /**
     * Transient, so the cached views are not serialized; each is rebuilt on first use.
     */
    public transient ImmutableEntrySet entrySetCache;
    public transient ImmutableKeySet keySetCache;
    public transient ArraySliceList valuesCache;

    @Override
    public abstract Object get(Object obj);

    public static ImmutableMap copyOf(Map map) {
        if (map instanceof ImmutableMap) {
            ImmutableMap immutableMap = (ImmutableMap) map;
            // An existing immutable map is returned as it is unless it is also a SortedMap, in
            // which case it is copied.
            if (!(immutableMap instanceof SortedMap)) {
                return immutableMap;
            }
        }
        Set<Map.Entry> entrySet = map.entrySet();
        // The builder starts with room for the source's entry count, or for 4 entries when the
        // entry set is not a Collection.
        int initialSize = entrySet instanceof Collection ? ((Collection) entrySet).size() : 4;
        Builder2 builder2 = new Builder2(initialSize);
        if (entrySet instanceof Collection) {
            // Keys and values share one array at two slots per entry, so 3 entries need 6 slots;
            // the array grows through ArrayBuilder.newCapacity only when it is shorter than that.
            int size = ((Collection) entrySet).size() * 2;
            Object[] objArr = (Object[]) builder2.keysAndValues;
            if (size > objArr.length) {
                builder2.keysAndValues = Arrays.copyOf(objArr, ArrayBuilder.newCapacity(objArr.length, size));
            }
        }
        for (Map.Entry entry : entrySet) {
            builder2.put(entry.getKey(), entry.getValue());
        }
        return builder2.build();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key counts as present only if get returns non-null.
        return get(obj) != null;
    }

    @Override
    public final boolean containsValue(Object obj) {
        return values().contains(obj);
    }

    @Override
    public final SetListener entrySet() {
        ImmutableEntrySet immutableEntrySet = this.entrySetCache;
        if (immutableEntrySet != null) {
            return immutableEntrySet;
        }
        ArrayImmutableMap arrayMap = (ArrayImmutableMap) this;
        // Built over the same keysAndValues array and entryCount, so the view reads the map's
        // entries without copying them.
        ImmutableEntrySet immutableEntrySet2 = new ImmutableEntrySet(arrayMap, arrayMap.keysAndValues, arrayMap.entryCount);
        this.entrySetCache = immutableEntrySet2;
        return immutableEntrySet2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Map) {
                // Equal to any Map with an equal entry set, whatever that map's class.
                return entrySet().equals(((Map) obj).entrySet());
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        return obj3 != null ? obj3 : obj2;
    }

    @Override
    public final int hashCode() {
        Iterator it = entrySet().iterator();
        int i = 0;
        while (it.hasNext()) {
            Object entry = it.next();
            // A sum of entry hashes, so the result does not depend on iteration order.
            i += entry != null ? entry.hashCode() : 0;
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return ((ArrayImmutableMap) this).size() == 0;
    }

    @Override
    public final Set keySet() {
        ImmutableKeySet immutableKeySet = this.keySetCache;
        if (immutableKeySet != null) {
            return immutableKeySet;
        }
        ArrayImmutableMap arrayMap = (ArrayImmutableMap) this;
        // Keys start at offset 0 of keysAndValues; values() uses offset 1.
        ArraySliceList arraySliceList = new ArraySliceList(arrayMap.keysAndValues, 0, arrayMap.entryCount);
        ImmutableKeySet immutableKeySet2 = new ImmutableKeySet(arrayMap, arraySliceList);
        this.keySetCache = immutableKeySet2;
        return immutableKeySet2;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int size = ((ArrayImmutableMap) this).entryCount;
        StoryHelper.checkNonNegative(size, "size");
        // Reserves 8 chars per entry, capped at 1073741824, so 3 entries reserve 24; the long
        // product keeps a huge size from overflowing int.
        StringBuilder sb = new StringBuilder((int) Math.min(((long) size) * 8, 1073741824));
        sb.append('{');
        ReadOnlyIterator it = ((ImmutableEntrySet) entrySet()).readOnlyIterator();
        boolean z = true;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Puts the separator before every entry except the first, giving {a=1, b=2}.
            if (!z) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            z = false;
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final ReadOnlyCollection values() {
        ArraySliceList arraySliceList = this.valuesCache;
        if (arraySliceList != null) {
            return arraySliceList;
        }
        ArrayImmutableMap arrayMap = (ArrayImmutableMap) this;
        ArraySliceList arraySliceList2 = new ArraySliceList(arrayMap.keysAndValues, 1, arrayMap.entryCount);
        this.valuesCache = arraySliceList2;
        return arraySliceList2;
    }

    public Object writeReplace() {
        return new SerializedForm(this);
    }
}
