/*
 * Widens an Integer to a long; a non-Integer argument throws ClassCastException.
 */
package renvolix;

import java.util.function.ToLongFunction;

public final class IntegerToLongFunction implements ToLongFunction {
    @Override // java.util.function.ToLongFunction
    public final long applyAsLong(Object obj) {
        return ((Integer) obj).longValue();
    }
}
