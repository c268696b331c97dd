/*
 * Iterator with three modes, chosen by the constructor and kept in kind. Mode 0 walks a
 * WrappedAsMap's backing entries and returns wrapped entries. Mode 1 walks map entries from a
 * given iterator and returns their keys. Mode 2 walks the elements of a NestedWrappedList's
 * collection. In modes 0 and 1, removal drops a whole key with its collection; in mode 2 it drops
 * one element. Each removal lowers a shared totalSize by exactly what it took out, keeping that
 * count in step with the collections.
 */
package renvolix;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class CollectionIterator2 implements Iterator {
    public final Iterator delegate;
    /**
     * Its meaning depends on kind: the last value collection returned (mode 0), the last map entry
     * (mode 1), or the collection captured at construction (mode 2). In modes 0 and 1, null means
     * remove() is not allowed, both before the first next() and after a remove().
     */
    public Object lastEntry;
    public final Object owner;
    public final int kind;

    public CollectionIterator2(WrappedAsMap multimap) {
        this.kind = 0;
        this.owner = multimap;
        this.delegate = multimap.backingMap.entrySet().iterator();
    }

    public CollectionIterator2(MultimapView multimap, Iterator delegate) {
        this.kind = 1;
        this.owner = multimap;
        this.delegate = delegate;
    }

    public CollectionIterator2(NestedWrappedList wrappedList) {
        this.kind = 2;
        this.owner = wrappedList;
        Collection delegate = wrappedList.delegate;
        this.lastEntry = delegate;
        if (delegate instanceof List) {
            this.delegate = ((List) delegate).listIterator();
        } else {
            this.delegate = delegate.iterator();
        }
    }

    public CollectionIterator2(NestedWrappedList wrappedList, ListIterator iterator) {
        this.kind = 2;
        this.owner = wrappedList;
        this.lastEntry = wrappedList.delegate;
        this.delegate = iterator;
    }

    /**
     * Lets the list refresh its delegate first. If that leaves a different collection object than
     * the one captured at construction, the iteration is stale and a concurrent-modification error
     * is raised.
     */
    public void checkModCount() {
        NestedWrappedList wrappedList = (NestedWrappedList) this.owner;
        wrappedList.refreshDelegate();
        if (wrappedList.delegate != (Collection) this.lastEntry) {
            BillingResponseHandler2.throwConcurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
            case 1:
                return this.delegate.hasNext();
            default:
                checkModCount();
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        Object result;
        switch (this.kind) {
            case 0: {
                // The value collection is remembered before wrapping, so remove() can later clear
                // it and subtract its size.
                Map.Entry entry = (Map.Entry) this.delegate.next();
                Object obj = entry.getValue();
                this.lastEntry = (Collection) obj;
                result = ((WrappedAsMap) this.owner).wrapEntry(entry);
                return result;
            }
            case 1: {
                Map.Entry entry = (Map.Entry) this.delegate.next();
                this.lastEntry = entry;
                result = entry.getKey();
                return result;
            }
            default: {
                checkModCount();
                result = this.delegate.next();
                return result;
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0: {
                Collection collection = (Collection) this.lastEntry;
                boolean hasCollection = collection != null;
                String message = "no calls to next() since the last call to remove()";
                DialogUtils.checkState(hasCollection, message);
                this.delegate.remove();
                WrappedAsMap asMap = (WrappedAsMap) this.owner;
                MapNode mapNode = asMap.node;
                int count = ((Collection) this.lastEntry).size();
                // Example: removing a key whose collection holds 3 values drops totalSize from 10
                // to 7. The collection is then cleared, so any view still holding it sees it
                // empty.
                mapNode.totalSize -= count;
                ((Collection) this.lastEntry).clear();
                // Reset so that a second remove() without a next() in between fails the state
                // check.
                this.lastEntry = null;
                break;
            }
            case 1: {
                Object entry = this.lastEntry;
                boolean hasEntry = entry != null;
                String message = "no calls to next() since the last call to remove()";
                DialogUtils.checkState(hasEntry, message);
                Map.Entry mapEntry = (Map.Entry) this.lastEntry;
                // The value is taken before the entry leaves the map, so its collection can still
                // be sized and cleared.
                Object collection = mapEntry.getValue();
                this.delegate.remove();
                MultimapView multimapView = (MultimapView) this.owner;
                MapNode mapNode = multimapView.node;
                int count = ((Collection) collection).size();
                mapNode.totalSize -= count;
                ((Collection) collection).clear();
                this.lastEntry = null;
                break;
            }
            default: {
                // One element is removed, so the owner's totalSize drops by exactly one before
                // removeIfEmpty is called on the list.
                this.delegate.remove();
                NestedWrappedList wrappedList = (NestedWrappedList) this.owner;
                wrappedList.owner.totalSize--;
                wrappedList.removeIfEmpty();
                break;
            }
        }
    }
}
