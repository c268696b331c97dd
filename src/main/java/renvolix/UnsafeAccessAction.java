/*
 * Privileged action whose run returns an Unsafe instance found by reflection, so the lookup can
 * run under AccessController.doPrivileged.
 */
package renvolix;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessAction implements PrivilegedExceptionAction<Object> {
   @Override
   public final Object run() throws IllegalAccessException {
      return getUnsafe();
   }

   /**
    * Goes through Unsafe's declared fields in order, making each one accessible and reading it
    * with a null receiver. It returns the first value that is an Unsafe, or null when none is.
    */
   public static Unsafe getUnsafe() throws IllegalAccessException {
      Field[] declaredFields = Unsafe.class.getDeclaredFields();
      Field[] fieldArray = declaredFields;
      int n = declaredFields.length;
      int n2 = 0;

      while(n2 < n) {
         Field field = fieldArray[n2];
         field.setAccessible(true);
         Object object = field.get((Object)null);
         if (Unsafe.class.isInstance(object)) {
            return (Unsafe)Unsafe.class.cast(object);
         }
         ++n2;
      }

      return null;
   }
}
