/*
 * Returns a new, empty ArrayList from every call to d.
 */
package renvolix;

import java.util.ArrayList;

public final class ArrayListSupplier implements f21 {
    @Override
    public final Object d() {
        return new ArrayList<Object>();
    }
}
