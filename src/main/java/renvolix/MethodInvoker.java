/*
 * Creates instances by calling a reflective Method on a fixed receiver, passing the requested
 * Class as the only argument and returning whatever the method returns.
 */
package renvolix;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker extends InstanceAllocator {
   public final Method method;
   public final Object receiver;

   public MethodInvoker(Method method, Object receiver) {
      this.method = method;
      this.receiver = receiver;
   }

   @Override
   public Object newInstance(Class type) throws IllegalAccessException, InvocationTargetException {
      // Runs the base class check on the type before the reflective call is made.
      InstanceAllocator.checkInstantiable(type);
      Object receiver = this.receiver;
      Object[] args = new Object[]{type};
      // Exceptions from invoke, such as IllegalAccessException or InvocationTargetException,
      // propagate to the caller.
      return this.method.invoke(receiver, args);
   }
}
