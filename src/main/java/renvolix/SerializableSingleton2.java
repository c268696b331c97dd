/*
 * A stateless serializable singleton whose readResolve swaps every deserialized copy for INSTANCE.
 */
package renvolix;

import java.io.ObjectStreamException;
import java.io.Serializable;

public final class SerializableSingleton2 implements Serializable {
   public static final SerializableSingleton2 INSTANCE = new SerializableSingleton2();

   private Object readResolve() throws ObjectStreamException {
      return INSTANCE;
   }
}
