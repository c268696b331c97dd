/*
 * Live values view over an IndexedHashMap. Reads, clear and removals go straight to the backing
 * map, so each change shows in both, while adding values is refused. Size, emptiness and
 * membership come from the map, and iteration uses a CollectionIterator built on the same map.
 */
package renvolix;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

    public final class MapValuesView extends AbstractCollection implements Collection, KMappedMarker {
        public final IndexedHashMap this$0;

        public MapValuesView(final IndexedHashMap this$0) {
            this.this$0 = this$0;
        }

        @Override
        public final boolean add(Object e) {
            // A value alone has no key to store under, so add and addAll always throw.
            throw new UnsupportedOperationException();
        }

        @Override
        public final boolean addAll(Collection c) {
            // getClass makes a null collection fail with NullPointerException before the
            // unsupported-operation error; removeAll and retainAll use the same check.
            c.getClass();
            throw new UnsupportedOperationException();
        }

        @Override
        public final void clear() {
            this.this$0.clear();
        }

        @Override
        public final boolean contains(Object o) {
            return this.this$0.containsValue(o);
        }

        @Override
        public final boolean isEmpty() {
            return this.this$0.isEmpty();
        }

        @Override
        public final Iterator iterator() {
            IndexedHashMap map = this.this$0;
            map.getClass();
            return new CollectionIterator(map, 2);
        }

        @Override
        public final boolean remove(Object o) {
            final IndexedHashMap this$0 = this.this$0;
            // The map is prepared for mutation before the lookup, even when nothing turns out to
            // be removed.
            this$0.prepareForMutation();
            // Only the one entry at the found index is removed, even when several keys hold an
            // equal value.
            final int index = this$0.indexOf(o);
            if (index < 0) {
                return false;
            }
            this$0.removeAt(index);
            return true;
        }

        @Override
        public final boolean removeAll(Collection c) {
            c.getClass();
            this.this$0.prepareForMutation();
            // AbstractCollection removes through this view's iterator, so bulk removal depends on
            // CollectionIterator supporting remove.
            return super.removeAll(c);
        }

        @Override
        public final boolean retainAll(Collection c) {
            c.getClass();
            this.this$0.prepareForMutation();
            return super.retainAll(c);
        }

        @Override
        public final int size() {
            // Reads the map's size field directly, with no count of its own.
            return this.this$0.size;
        }
    }
