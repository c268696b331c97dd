/*
 * Implements ReflectionAccessor by calling setAccessible(true) on the given member.
 */
package renvolix;

import java.lang.reflect.AccessibleObject;

public final class ReflectionAccessEnabler extends ReflectionAccessor {

    @Override
    public final void setAccessible(AccessibleObject m) {
        m.setAccessible(true);
    }
}
