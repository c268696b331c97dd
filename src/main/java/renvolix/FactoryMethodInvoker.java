package renvolix;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FactoryMethodInvoker extends CornerFamilyUtils {
  public final Method method;
  public final int argValue;

  public FactoryMethodInvoker(Method method, int argValue) {
    this.method = method;
    this.argValue = argValue;
  }

  /** Calls the static factory method with the target class and the stored argument. */
  @Override
  public final Object newInstance(Class targetClass)
      throws IllegalAccessException, InvocationTargetException {
    checkInstantiable(targetClass);
    // A null receiver requires a static method; argValue is boxed to Integer, and exceptions it
    // throws arrive wrapped in InvocationTargetException.
    return method.invoke(null, targetClass, argValue);
  }
}
