/*
 * A List view over the collection stored under one key in a MapNode's map. It adds each change in
 * element count to MapNode.totalSize and keeps the map entry present only while the collection has
 * elements. Every read first calls refreshDelegate: a top-level wrapper with an empty collection
 * picks up any collection put under the key since, and a sublist wrapper checks that its parent
 * still holds the collection it was built on. Sublists chain to one top-level wrapper, and map
 * updates go through that wrapper.
 */
package renvolix;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class NestedWrappedList extends AbstractCollection<Object> implements List<Object> {
    public final MapNode root;
    public final MapNode owner;
    public final Object key;
    /**
     * refreshDelegate replaces this only while it is empty and the map holds a collection under
     * key.
     */
    public Collection<Object> delegate;
    public final NestedWrappedList parent;
    /**
     * Holds the parent's delegate at construction; a later mismatch means the parent has switched
     * collections.
     */
    public final Collection<Object> parentDelegate;

    public NestedWrappedList(MapNode b, Object obj, List<Object> list, NestedWrappedList ncVar) {
        this.root = b;
        this.owner = b;
        this.key = obj;
        this.delegate = list;
        this.parent = ncVar;
        this.parentDelegate = ncVar == null ? null : ncVar.delegate;
    }

    public final boolean add(Object obj) {
        refreshDelegate();
        // Emptiness is checked before adding, because adding the first element to an empty
        // collection must put it back into the map.
        boolean isEmpty = this.delegate.isEmpty();
        boolean add = this.delegate.add(obj);
        if (add) {
            this.owner.totalSize++;
            if (isEmpty) {
                putIntoMap();
            }
        }
        return add;
    }

    public final boolean addAll(int i, Collection<? extends Object> collection) {
        if (collection.isEmpty()) {
            return false;
        }
        // size() also refreshes the delegate, and totalSize gets the actual change in count rather
        // than the argument's size.
        int size = size();
        boolean addAll = ((List<Object>) this.delegate).addAll(i, collection);
        if (addAll) {
            // For example, a size of 2 followed by adding 3 elements gives 5 - 2 = 3, which is
            // added to totalSize.
            int size2 = this.delegate.size() - size;
            MapNode b2 = this.root;
            b2.totalSize += size2;
            if (size == 0) {
                putIntoMap();
            }
        }
        return addAll;
    }

    @Override
    public final void clear() {
        int size = size();
        if (size == 0) {
            return;
        }
        this.delegate.clear();
        this.owner.totalSize -= size;
        removeIfEmpty();
    }

    @Override
    public final boolean contains(Object obj) {
        refreshDelegate();
        return this.delegate.contains(obj);
    }

    public final boolean containsAll(Collection<?> collection) {
        refreshDelegate();
        return this.delegate.containsAll(collection);
    }

    /**
     * A sublist defers to its parent, so the map always receives the whole collection and never a
     * sublist view.
     */
    public final void putIntoMap() {
        NestedWrappedList ncVar = this.parent;
        if (ncVar != null) {
            ncVar.putIntoMap();
        } else {
            this.owner.map.put(this.key, this.delegate);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        refreshDelegate();
        return this.delegate.equals(obj);
    }

    public final void refreshDelegate() {
        NestedWrappedList ncVar = this.parent;
        if (ncVar != null) {
            ncVar.refreshDelegate();
            // A sublist stays valid only while its parent holds the collection it was created
            // from; otherwise concurrent modification is reported through BillingResponseHandler2.
            if (this.parent.delegate != this.parentDelegate) {
                BillingResponseHandler2.throwConcurrentModification();
                return;
            }
            return;
        }
        // Only an empty delegate is swapped, so a non-empty collection the wrapper already holds
        // stays in use.
        if (this.delegate.isEmpty()) {
            Collection<Object> collection = (Collection<Object>) this.owner.map.get(this.key);
            if (collection != null) {
                this.delegate = collection;
            }
        }
    }

    public final void removeIfEmpty() {
        NestedWrappedList ncVar = this.parent;
        if (ncVar != null) {
            ncVar.removeIfEmpty();
        } else if (this.delegate.isEmpty()) {
            this.owner.map.remove(this.key);
        }
    }

    public final Object get(int i) {
        refreshDelegate();
        return ((List<Object>) this.delegate).get(i);
    }

    @Override
    public final int hashCode() {
        refreshDelegate();
        return this.delegate.hashCode();
    }

    public final int indexOf(Object obj) {
        refreshDelegate();
        return ((List<Object>) this.delegate).indexOf(obj);
    }

    @Override
    public final Iterator<Object> iterator() {
        refreshDelegate();
        // Iterators are built over this wrapper rather than over the raw delegate.
        return new CollectionIterator2(this);
    }

    public final int lastIndexOf(Object obj) {
        refreshDelegate();
        return ((List<Object>) this.delegate).lastIndexOf(obj);
    }

    public final ListIterator<Object> listIterator() {
        refreshDelegate();
        return new WrappedListIterator(this);
    }

    public final Object remove(int i) {
        refreshDelegate();
        Object remove = ((List<Object>) this.delegate).remove(i);
        this.root.totalSize--;
        removeIfEmpty();
        return remove;
    }

    @Override
    public final boolean remove(Object obj) {
        refreshDelegate();
        boolean remove = this.delegate.remove(obj);
        if (remove) {
            this.owner.totalSize--;
            removeIfEmpty();
        }
        return remove;
    }

    public final boolean removeAll(Collection<?> collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean removeAll = this.delegate.removeAll(collection);
        if (removeAll) {
            // Here size2 is zero or negative; for example, removing two of five elements subtracts
            // 2 from totalSize.
            int size2 = this.delegate.size() - size;
            MapNode b2 = this.owner;
            b2.totalSize += size2;
            removeIfEmpty();
        }
        return removeAll;
    }

    public final boolean retainAll(Collection<?> collection) {
        // getClass() serves only as a null check, throwing before anything changes.
        collection.getClass();
        int size = size();
        boolean retainAll = this.delegate.retainAll(collection);
        if (retainAll) {
            int size2 = this.delegate.size() - size;
            MapNode b2 = this.owner;
            b2.totalSize += size2;
            removeIfEmpty();
        }
        return retainAll;
    }

    public final Object set(int i, Object obj) {
        refreshDelegate();
        // set replaces an element in place, so neither totalSize nor the map entry changes.
        return ((List<Object>) this.delegate).set(i, obj);
    }

    public final int size() {
        refreshDelegate();
        return this.delegate.size();
    }

    public final List<Object> subList(int i, int i2) {
        refreshDelegate();
        List subList = ((List<Object>) this.delegate).subList(i, i2);
        NestedWrappedList ncVar = this.parent;
        // A sublist of a sublist attaches to the same top-level wrapper, which keeps the parent
        // chain one level deep.
        if (ncVar == null) {
            ncVar = this;
        }
        // RandomAccess views are wrapped in RandomAccessListWrapper, and other views in a plain
        // NestedWrappedList.
        if (subList instanceof RandomAccess) {
            return new RandomAccessListWrapper(this.root, this.key, subList, ncVar);
        }
        return new NestedWrappedList(this.root, this.key, subList, ncVar);
    }

    public final String toString() {
        refreshDelegate();
        return this.delegate.toString();
    }

    public final ListIterator<Object> listIterator(int i) {
        refreshDelegate();
        return new WrappedListIterator(this, i);
    }

    public final void add(int i, Object obj) {
        refreshDelegate();
        boolean isEmpty = this.delegate.isEmpty();
        ((List<Object>) this.delegate).add(i, obj);
        // List.add(int, Object) returns nothing, so the count is increased unconditionally.
        this.root.totalSize++;
        if (isEmpty) {
            putIntoMap();
        }
    }

    @Override
    public final boolean addAll(Collection<? extends Object> collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int size = size();
        boolean addAll = this.delegate.addAll(collection);
        if (addAll) {
            int size2 = this.delegate.size() - size;
            MapNode b2 = this.owner;
            b2.totalSize += size2;
            if (size == 0) {
                putIntoMap();
            }
        }
        return addAll;
    }
}
