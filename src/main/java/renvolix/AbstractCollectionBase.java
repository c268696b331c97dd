/*
 * Abstract set base whose final size() hands off to getSize(), so subclasses supply their element
 * count without overriding size() themselves.
 */
package renvolix;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractCollectionBase<T> extends AbstractSet<T> implements Set<T>, KMappedMarker {
   public AbstractCollectionBase() {
   }

   @Override
   public final int size() {
      return this.getSize();
   }

   public abstract int getSize();

   /**
    * Ignores its argument and builds the same base as the no-argument constructor.
    */
   public AbstractCollectionBase(int i) {
   }
}
