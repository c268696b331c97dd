/*
 * Returns each int unchanged, because every int is at most Integer.MAX_VALUE and the check always
 * passes.
 */
package renvolix;

import java.util.function.IntUnaryOperator;

public final class MaxRequestLimiter implements IntUnaryOperator {
    @Override
    public final int applyAsInt(int i) {
        if (i <= Integer.MAX_VALUE) {
            return i;
        }
        LogUtil2.format("Request %,d exceeds maximum %,d", new Object[]{Integer.valueOf(i), Integer.MAX_VALUE});
        return 0;
    }
}
