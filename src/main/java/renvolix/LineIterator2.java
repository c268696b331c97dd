package renvolix;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineIterator2 implements Iterator, KMappedMarker {
   public final IterableWrapper reader;
   public String pendingLine;
   public boolean endReached;

   public LineIterator2(IterableWrapper reader) {
      super();
      this.reader = reader;
   }

   @Override
   public final boolean hasNext() {
      try {
         if (this.pendingLine == null && !this.endReached) {
            this.pendingLine = ((BufferedReader) this.reader.source).readLine();
            if (this.pendingLine == null) {
               this.endReached = true;
            }
         }

         return this.pendingLine != null;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final Object next() {
      if (hasNext()) {
         String line = this.pendingLine;
         this.pendingLine = null;
         line.getClass();
         return line;
      } else {
         ErrorReporter.throwNoSuchElement();
         return null;
      }
   }

      @Override
      public final void remove() {
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
