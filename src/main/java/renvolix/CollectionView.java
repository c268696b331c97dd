/*
 * Each operation switches on kind and either hands the call to the wrapped source or falls back to
 * AbstractCollection's iterator-based default. Removals through the view act on the source itself.
 * For the WrappedAsMap case, remove, removeAll and retainAll first try the iterator-based default;
 * if that iterator refuses removal, they walk the map's entries and remove matching keys instead.
 */
package renvolix;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Values view: kind 0 wraps a MultiMap, 1 an ArrayWrapper, 2 a WrappedAsMap
public final class CollectionView extends AbstractCollection {
    public final int kind;
    public final Object source;

    /**
     * Always sets kind 2, so this source goes through the WrappedAsMap branches.
     */
    public CollectionView(WrappedAsMap wrappedAsMap) {
        super();
        this.kind = 2;
        this.source = wrappedAsMap;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((MultiMap) this.source).clearAll();
                return;
            case 1:
                ((ArrayWrapper) this.source).clear();
                return;
            default:
                ((WrappedAsMap) this.source).clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean contains(Object obj) {
        // Kind 1 has no direct lookup and scans the iterator through AbstractCollection.contains.
        switch (this.kind) {
            case 0:
                return ((MultiMap) this.source).containsValue(obj);
            case 1:
            default:
                return super.contains(obj);
            case 2:
                return ((WrappedAsMap) this.source).containsValue(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                MultiMap multiMap = (MultiMap) this.source;
                return new MultiMapIterator(multiMap);
            case 1:
                ArrayWrapper arrayWrapper = (ArrayWrapper) this.source;
                Map map = arrayWrapper.delegate();
                // If the wrapper exposes a delegate map, that map's values iterator is used;
                // otherwise an ArrayIterator is built over the wrapper with the argument 2.
                return map != null ? map.values().iterator() : new ArrayIterator(arrayWrapper, 2);
            default:
                Iterator iterator = ((WrappedAsMap) this.source).entrySet().iterator();
                return new BundleIterator(iterator, 1);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean remove(Object obj) {
        boolean removed;
        switch (this.kind) {
            case 1:
            default:
                return super.remove(obj);
            case 2:
                WrappedAsMap wrappedAsMap = (WrappedAsMap) this.source;
                // The default removes through the iterator. If that throws
                // UnsupportedOperationException, the fallback deletes only the first entry, in
                // entrySet order, whose value CommonUtils2.equalsSafe matches with obj.
                try {
                    removed = super.remove(obj);
                } catch (UnsupportedOperationException e) {
                    Iterator it = wrappedAsMap.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            removed = false;
                            break;
                        }
                        Map.Entry next = (Map.Entry) it.next();
                        if (CommonUtils2.equalsSafe(obj, next.getValue())) {
                            wrappedAsMap.remove(next.getKey());
                            removed = true;
                            break;
                        }
                    }
                }
                return removed;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean removeAll(Collection collection) {
        boolean removeAll;
        switch (this.kind) {
            case 1:
            default:
                return super.removeAll(collection);
            case 2:
                WrappedAsMap wrappedAsMap = (WrappedAsMap) this.source;
                try {
                    // getClass() acts as a null check: a null collection throws
                    // NullPointerException here before anything is removed.
                    collection.getClass();
                    removeAll = super.removeAll((Collection) collection);
                } catch (UnsupportedOperationException e) {
                    // Gathers the keys of all entries whose value is in the collection, then drops
                    // those keys; with {a=1, b=2, c=1} and [1], a and c go and true is returned.
                    HashSet keys = new HashSet<>();
                    for (Map.Entry entry : (Set<Map.Entry>) wrappedAsMap.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            keys.add(entry.getKey());
                        }
                    }
                    removeAll = wrappedAsMap.keySet().removeAll(keys);
                }
                return removeAll;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean retainAll(Collection collection) {
        boolean retainAll;
        switch (this.kind) {
            case 1:
            default:
                return super.retainAll(collection);
            case 2:
                WrappedAsMap wrappedAsMap = (WrappedAsMap) this.source;
                try {
                    collection.getClass();
                    retainAll = super.retainAll((Collection) collection);
                } catch (UnsupportedOperationException e) {
                    // Keeps the keys whose value is in the collection and drops the rest; with
                    // {a=1, b=2} and [2], a is removed and the result is true.
                    HashSet keys = new HashSet<>();
                    for (Map.Entry entry : (Set<Map.Entry>) wrappedAsMap.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            keys.add(entry.getKey());
                        }
                    }
                    retainAll = wrappedAsMap.keySet().retainAll(keys);
                }
                return retainAll;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        switch (this.kind) {
            case 0:
                // Reads the MultiMap's valueCount field directly instead of counting through the
                // iterator.
                return ((MultiMap) this.source).valueCount;
            case 1:
                return ((ArrayWrapper) this.source).size();
            default:
                // Reads the size of WrappedAsMap.backingMap directly.
                return ((WrappedAsMap) this.source).backingMap.size();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean isEmpty() {
        switch (this.kind) {
            case 2:
                return ((WrappedAsMap) this.source).isEmpty();
            default:
                // Other kinds use AbstractCollection.isEmpty, which checks size() == 0.
                return super.isEmpty();
        }
    }

    /**
     * The source must match kind: 0 expects a MultiMap, 1 an ArrayWrapper, and any other value is
     * cast to WrappedAsMap, so a mismatch fails with ClassCastException at the first operation
     * that casts it.
     */
    public CollectionView(Serializable serializable, int kind) {
        super();
        this.kind = kind;
        this.source = serializable;
    }
}
