/*
 * Bridges a Kotlin mutable list to AbstractList: subclasses supply removeAt and count, and
 * remove(int) and size() forward to them; both constructors do nothing.
 */
package renvolix;

import kotlin.jvm.internal.markers.KMutableList;

import java.util.AbstractList;
import java.util.List;

public abstract class RemovableList extends AbstractList<Object> implements List<Object>, KMutableList {
    public RemovableList() {}

    public RemovableList(int i) {}

    public abstract Object removeAt(int index);

    public abstract int count();

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return count();
    }
}
