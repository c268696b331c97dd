/*
 * Read-only view offering a source adapter, its item list and an emptiness check.
 */
package renvolix;

import java.util.List;

public interface KeyedCollection<K, A> {

    ListAdapter getSource();

    List getItems();

    boolean isEmpty();
}
