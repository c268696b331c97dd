/*
 * Picks one accessor implementation at class load from the SDK level: ReflectionAccessEnabler
 * below 9, ReflectionAccessorModern otherwise.
 */
package renvolix;

import java.lang.reflect.AccessibleObject;

/** Implements reflection operations */
public abstract class ReflectionAccessor {
  public abstract void setAccessible(AccessibleObject ao);
  public static final ReflectionAccessor IMPL = VersionInfo.sdkInt < 9 ? new ReflectionAccessEnabler() : new ReflectionAccessorModern();
}
