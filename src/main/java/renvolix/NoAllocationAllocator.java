/*
 * Gson UnsafeAllocator that refuses every class and throws UnsupportedOperationException, naming
 * the requested type.
 */
package renvolix;

public final class NoAllocationAllocator extends com.google.gson.internal.UnsafeAllocator {
   @Override
   public final Object newInstance(Class type) {
      StringBuilder message = new StringBuilder();
      message.append("Cannot allocate ");
      message.append(type);
      throw new UnsupportedOperationException(message.toString());
   }
}
