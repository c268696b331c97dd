/*
 * Read-only window [fromIndex, toIndex) over another ElementSource; the constructor requires
 * non-negative bounds with fromIndex no greater than toIndex. getPrevious(n) drops the first n
 * elements and getNext(n) keeps only the first n. Both build new windows over the same source
 * instead of copying elements.
 */
package renvolix;

import java.util.Iterator;

public final class SubList2 implements ElementSource, IndexedSourceProvider {
   public final ElementSource list;
   public final int fromIndex;
   public final int toIndex;

   public SubList2(ElementSource list, int fromIndex, int toIndex) {
      this.list = list;
      this.fromIndex = fromIndex;
      this.toIndex = toIndex;
      if (fromIndex < 0) {
         ErrorHelper.illegalArgument(StringConcat.prefixInt(fromIndex, "startIndex should be non-negative, but is "));
         throw null;
      }
      if (toIndex < 0) {
         ErrorHelper.illegalArgument(StringConcat.prefixInt(toIndex, "endIndex should be non-negative, but is "));
         throw null;
      }
      if (toIndex < fromIndex) {
         ErrorHelper.illegalArgument(CommonUtils.joinInts(toIndex, fromIndex, "endIndex should be not less than startIndex, but was ", " < "));
         throw null;
      }
   }

   @Override
   public final ElementSource getPrevious(int n) {
      int toIndex = this.toIndex;
      int fromIndex = this.fromIndex;
      // For example, window 2..7 has size 5: getPrevious(3) gives 5..7, and an n of 5 or more
      // gives the empty source.
      if (n >= toIndex - fromIndex) {
         return EmptySource.INSTANCE;
      }
      return new SubList2(this.list, fromIndex + n, toIndex);
   }

   @Override
   public final ElementSource getNext(int n) {
      int toIndex = this.toIndex;
      int fromIndex = this.fromIndex;
      // For example, window 2..7 with n 3 gives 2..5. An n at or above the size returns this
      // window unchanged.
      if (n >= toIndex - fromIndex) {
         return this;
      }
      return new SubList2(this.list, fromIndex, n + fromIndex);
   }

   @Override
   public final Iterator iterator() {
      // Iteration is handled by SequenceIterator over this window.
      return new SequenceIterator(this);
   }
}
