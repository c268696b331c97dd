/*
 * Orders items by ascending priority and breaks ties with ascending sequence, so that among equal
 * priorities the item with the smaller sequence comes first.
 */
package renvolix;

public final class Prioritized implements Comparable {
   public int priority;
   public long sequence;

   @Override
   public final int compareTo(Object obj) {
      Prioritized other = (Prioritized)obj;
      int priority = this.priority;
      int otherPriority = other.priority;
      // Example: priorities 2 and 3 give -1. With equal priorities of 5, sequences 7 and 4 give 1,
      // and equal sequences give 0.
      if (priority >= otherPriority) {
         if (priority <= otherPriority) {
            long sequence = this.sequence;
            long otherSequence = other.sequence;
            if (sequence < otherSequence) {
               return -1;
            }

            if (sequence <= otherSequence) {
               return 0;
            }
         }

         return 1;
      } else {
         return -1;
      }
   }
}
