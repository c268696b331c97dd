/*
 * Implements an immutable navigable sorted set backed by an immutable list kept in comparator
 * order. The lookups contains, ceiling, floor, higher and lower binary-search that list with the
 * set's comparator, and the two bound-index helpers turn a search result into an index. Iteration,
 * size, array copying and the list view delegate to the backing list, and subSet slices that list
 * into a new set with the same comparator. Equality and containsAll walk both collections in step
 * when the other side's ordering is reported compatible, and fall back to per-element checks
 * otherwise.
 */
package renvolix;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class ImmutableSortedSetImpl extends SortedSetBase {
   /**
    * Shared empty instance that uses natural ordering.
    */
   public static final ImmutableSortedSetImpl EMPTY;

   /**
    * Must be sorted by the comparator, because every binary search below depends on that order.
    */
   public final transient AbstractImmutableList elements;

   static {
      ImmutableListIterator emptyIterator = AbstractImmutableList.EMPTY_ITERATOR;
      EMPTY = new ImmutableSortedSetImpl(ImmutableObjectList.EMPTY, NaturalOrdering.INSTANCE);
   }

   public ImmutableSortedSetImpl(AbstractImmutableList elements, Comparator comparator) {
      super(comparator);
      this.elements = elements;
   }

   @Override
   public final Object ceiling(Object obj) {
      // Inclusive lower bound: this is the index of obj if present, otherwise its insertion point.
      // It equals size when every element is smaller, and that case maps to null.
      int lowerBoundIndex = lowerBoundIndex(obj, true);
      if (lowerBoundIndex == this.elements.size()) {
         return null;
      }
      return this.elements.get(lowerBoundIndex);
   }

   @Override
   public final boolean contains(Object obj) {
      // Null is never reported as contained, and an element the comparator cannot handle
      // (ClassCastException) counts as absent.
      if (obj != null) {
         try {
            if (Collections.binarySearch(this.elements, obj, this.comparator) >= 0) {
               return true;
            }
         } catch (ClassCastException e) {
         }
      }
      return false;
   }

   @Override
   public final boolean containsAll(Collection<?> collection) {
      // Unwraps the wrapper so the ordering check sees the underlying collection.
      if (collection instanceof ImmutableCollectionWrapper) {
         collection = ((ImmutableCollectionWrapper) collection).unwrap();
      }
      // The merge walk runs only when the other collection's ordering is reported compatible and
      // it has more than one element; otherwise the superclass checks each element separately.
      if (SortedCollectionUtils.isComparatorCompatible(this.comparator, (Collection) collection) && collection.size() > 1) {
         ImmutableIterator ownIterator = immutableIterator();
         Iterator<?> otherIterator = collection.iterator();
         ImmutableListIterator immutableListIterator = (ImmutableListIterator) ownIterator;
         if (!immutableListIterator.hasNext()) {
            return false;
         }
         // Both sides ascend in the same order, so ours advances past smaller elements and theirs
         // advances on each match. For example, this set {1,3,5} against {3,5}: 1<3 advances ours,
         // 3==3 advances theirs, and 5==5 with nothing left returns true.
         Object other = otherIterator.next();
         Object own = immutableListIterator.next();
         while (true) {
            try {
               int compare = this.comparator.compare(own, other);
               if (compare < 0) {
                  if (!immutableListIterator.hasNext()) {
                     return false;
                  }
                  own = immutableListIterator.next();
               } else if (compare == 0) {
                  if (!otherIterator.hasNext()) {
                     return true;
                  }
                  other = otherIterator.next();
               } else if (compare > 0) {
                  // The other element is smaller than our current one, so it cannot appear later
                  // in this set and is missing.
                  return false;
               }
            } catch (ClassCastException | NullPointerException e) {
               // Incomparable or null elements mean the other collection cannot be contained.
               return false;
            }
         }
      } else {
         return super.containsAll(collection);
      }
   }

   @Override
   public final AbstractImmutableList asList() {
      return this.elements;
   }

   @Override
   public final Iterator descendingIterator() {
      // Walks the reversed backing list from its start, which yields the elements in descending
      // order.
      return this.elements.reverse().listIterator(0);
   }

   @Override
   public final int copyIntoArray(int offset, Object[] dst) {
      return this.elements.copyIntoArray(offset, dst);
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof Set)) {
         return false;
      }
      Set set = (Set) obj;
      // Sets of different sizes are never equal, which also lets the paired walk below ignore
      // leftover elements.
      if (this.elements.size() != set.size()) {
         return false;
      }
      if (isEmpty()) {
         return true;
      }
      if (!SortedCollectionUtils.isComparatorCompatible(this.comparator, (Collection) set)) {
         // The sizes match, so containment alone decides equality here.
         return containsAll(set);
      }
      // With equal sizes and the same order, the sets are equal exactly when the elements pair up
      // position by position; a null or non-matching pair ends the loop with false.
      Iterator otherIterator = set.iterator();
      try {
         ImmutableIterator ownIterator = immutableIterator();
         Object own;
         Object other;
         do {
            ImmutableListIterator immutableListIterator = (ImmutableListIterator) ownIterator;
            if (!immutableListIterator.hasNext()) {
               return true;
            }
            own = immutableListIterator.next();
            other = otherIterator.next();
         } while (other != null && this.comparator.compare(own, other) == 0);
         return false;
      } catch (ClassCastException | NoSuchElementException e) {
         return false;
      }
   }

   @Override
   public final Object[] internalArray() {
      return this.elements.internalArray();
   }

   @Override
   public final ImmutableIterator immutableIterator() {
      return this.elements.listIterator(0);
   }

   @Override
   public final int size() {
      return this.elements.size();
   }

   @Override
   public final int internalArrayEnd() {
      return this.elements.internalArrayEnd();
   }

   @Override
   public final int internalArrayStart() {
      return this.elements.internalArrayStart();
   }

   @Override
   public final boolean isPartialView() {
      return this.elements.isPartialView();
   }

   /**
    * Gives the index just past the elements that sort before obj, or before or equal to it when
    * inclusive. For example, in [10,20,30]: obj 20 gives 2 inclusive or 1 exclusive, and obj 25
    * gives 2.
    */
   public final int upperBoundIndex(Object obj, boolean inclusive) {
      // Throws NullPointerException for a null key before searching.
      obj.getClass();
      int binarySearch = Collections.binarySearch(this.elements, obj, this.comparator);
      if (binarySearch < 0) {
         // The ~ operator turns binarySearch's -(insertion point)-1 back into the insertion point;
         // for example, -3 becomes 2.
         return ~binarySearch;
      }
      return inclusive ? binarySearch + 1 : binarySearch;
   }

   @Override
   public final Object lower(Object obj) {
      // The greatest element strictly below obj sits one before the exclusive upper bound. For
      // example, lower(20) in [10,20,30] gives 1-1=0, which is 10; the index -1 means no such
      // element.
      int upperBoundIndex = upperBoundIndex(obj, false) - 1;
      if (upperBoundIndex == -1) {
         return null;
      }
      return this.elements.get(upperBoundIndex);
   }

   @Override
   public final Object floor(Object obj) {
      // The greatest element at or below obj: floor(20) in [10,20,30] gives 2-1=1, which is 20,
      // and floor(5) gives 0-1=-1, which is null.
      int upperBoundIndex = upperBoundIndex(obj, true) - 1;
      if (upperBoundIndex == -1) {
         return null;
      }
      return this.elements.get(upperBoundIndex);
   }

   @Override
   public final Object higher(Object obj) {
      // The exclusive bound skips an equal element: higher(20) in [10,20,30] finds index 1,
      // returns 2, and so yields 30.
      int lowerBoundIndex = lowerBoundIndex(obj, false);
      if (lowerBoundIndex == this.elements.size()) {
         return null;
      }
      return this.elements.get(lowerBoundIndex);
   }

   @Override
   public final Object first() {
      if (!isEmpty()) {
         return this.elements.get(0);
      }
      ThrowHelper.throwNoSuchElement();
      return null;
   }

   @Override
   public final Object last() {
      if (!isEmpty()) {
         AbstractImmutableList abstractImmutableList = this.elements;
         return abstractImmutableList.get(abstractImmutableList.size() - 1);
      }
      ThrowHelper.throwNoSuchElement();
      return null;
   }

   /**
    * Mirror of upperBoundIndex: a found element yields its own index when inclusive, or the next
    * index otherwise.
    */
   public final int lowerBoundIndex(Object obj, boolean inclusive) {
      obj.getClass();
      int binarySearch = Collections.binarySearch(this.elements, obj, this.comparator);
      if (binarySearch < 0) {
         return ~binarySearch;
      }
      return inclusive ? binarySearch : binarySearch + 1;
   }

   public final ImmutableSortedSetImpl subSet(int fromIndex, int toIndex) {
      AbstractImmutableList abstractImmutableList = this.elements;
      // The full range returns this same set instead of building a new one.
      if (fromIndex == 0 && toIndex == abstractImmutableList.size()) {
         return this;
      }
      Comparator comparator = this.comparator;
      // An empty or inverted range yields the empty sorted set with the same comparator.
      if (fromIndex < toIndex) {
         return new ImmutableSortedSetImpl(abstractImmutableList.subList(fromIndex, toIndex), comparator);
      }
      return SortedSetBase.emptySortedSet(comparator);
   }
}
