/*
 * Serializable Guava Supplier whose get hands back a new, empty ArrayList with initial capacity
 * two on every call.
 */
package renvolix;

import com.google.common.base.Supplier;
import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier2 implements Supplier, Serializable {
    public final int expectedValuesPerKey;

    public ArrayListSupplier2() {
        // The check always passes here because the capacity is fixed at 2.
        StoryHelper.checkNonNegative(2, "expectedValuesPerKey");
        this.expectedValuesPerKey = 2;
    }

    @Override
    public final Object get() {
        return new ArrayList<>(this.expectedValuesPerKey);
    }
}
