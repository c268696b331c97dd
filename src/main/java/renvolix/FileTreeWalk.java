/*
 * Provides one sequence type whose kind, fixed by the constructor used, picks the iterator. The
 * four kinds are a directory walk from a root file, a seed-and-next generator, a sorted copy of a
 * wrapped iterable, and a FileTreeIterator over another source and function.
 */
package renvolix;

import com.unity3d.services.core.network.domain.CleanupDirectory$invoke$$inlined$sortedBy$1;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class FileTreeWalk implements ElementSource {
   public final int kind;
   public final Object source;
   public final Object param;

   public FileTreeWalk(ElementSource source, ParamFunction param) {
      this.kind = 3;
      this.source = source;
      this.param = param;
   }

   @Override
   public final Iterator iterator() {
      switch(this.kind) {
         case 0:
            return new DirectoryWalkIterator(this);
         case 1:
            return new SequenceIterator(this);
         // Each iterator() call copies the whole wrapped iterable into a new list and sorts it.
         // The source is therefore read eagerly, and later changes to it show up only in new
         // iterators.
         case 2: {
            IterableWrapper wrapper = (IterableWrapper)this.source;
            ArrayList list = new ArrayList<>();
            for (Object element : (Iterable)wrapper.iterable) {
               list.add(element);
            }

            ListSorter.sortWith(list, (CleanupDirectory$invoke$$inlined$sortedBy$1)this.param);
            return list.iterator();
         }
         default:
            return new FileTreeIterator(this);
      }
   }

   public FileTreeWalk(File root) {
      this.kind = 0;
      this.source = root;
      this.param = FlowDirection.TOP_DOWN;
   }

   public FileTreeWalk(Callback0 seed, ParamFunction next) {
      this.kind = 1;
      this.source = seed;
      this.param = next;
   }

   public FileTreeWalk(IterableWrapper wrapper, CleanupDirectory$invoke$$inlined$sortedBy$1 comparator) {
      this.kind = 2;
      this.source = wrapper;
      this.param = comparator;
   }
}
