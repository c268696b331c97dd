/*
 * Walks an ArrayWrapper by index and returns keys, entry objects or values depending on mode; it
 * can also remove the last returned element. Both next and remove first compare the owner's
 * modCount with the count captured at creation, so a change made elsewhere during iteration raises
 * a concurrent-modification error.
 */
package renvolix;

import java.util.Iterator;

public final class ArrayIterator implements Iterator {
   public final int mode;
   public final ArrayWrapper source;
   public final ArrayWrapper owner;
   public int expectedModCount;
   public int nextIndex;
   public int lastIndex;

   public ArrayIterator(ArrayWrapper source, int mode) {
      this.mode = mode;
      this.source = source;
      this.owner = source;
      this.expectedModCount = source.modCount;
      // An empty wrapper starts at -1, which hasNext reads as exhausted.
      this.nextIndex = source.isEmpty() ? -1 : 0;
      this.lastIndex = -1;
   }

   @Override
   public boolean hasNext() {
      return this.nextIndex >= 0;
   }

   @Override
   public void remove() {
      ArrayWrapper owner = this.owner;
      if (owner.modCount == this.expectedModCount) {
         DialogUtils.checkState(this.lastIndex >= 0, "no calls to next() since the last call to remove()");
         // The expected count moves by 32 before the removal, so later checks pass only if the
         // owner's count moves by the same step.
         this.expectedModCount += 32;
         int index = this.lastIndex;
         owner.remove(owner.keyArray()[index]);
         // Stepping back makes the next call read the same index again: nextIndex 2 becomes 1. A
         // nextIndex of -1 becomes -2, which is still exhausted.
         --this.nextIndex;
         // A second remove without a next in between then fails the checkState above.
         this.lastIndex = -1;
         return;
      }

      BillingResponseHandler2.throwConcurrentModification();
   }

   @Override
   public Object next() {
      ArrayWrapper owner = this.owner;
      if (owner.modCount == this.expectedModCount) {
         if (this.hasNext()) {
            int index = this.nextIndex;
            this.lastIndex = index;
            Object element;
            // Mode 0 yields keys, mode 1 yields a MapEntryImpl bound to the index, and any other
            // mode yields values.
            switch (this.mode) {
            case 0:
               element = this.source.keyArray()[index];
               break;
            case 1:
               element = new MapEntryImpl(this.source, index);
               break;
            default:
               element = this.source.valueArray()[index];
               break;
            }

            int following = this.nextIndex + 1;
            this.nextIndex = following >= owner.size ? -1 : following;
            return element;
         }

         ThrowHelper.throwNoSuchElement();
      } else {
         BillingResponseHandler2.throwConcurrentModification();
      }

      return null;
   }
}
