/*
 * Supplies new ArchiveEntry arrays of whatever length it is given, as an IntFunction.
 */
package renvolix;

import java.util.function.IntFunction;

public final class ArrayFactory implements IntFunction {
    public ArrayFactory() {
    }

    @Override
    public final Object apply(int i) {
        return new ArchiveEntry[i];
    }
}
