/*
 * Source of elements exposed as a raw Iterator, despite its type parameter.
 */
package renvolix;

import java.util.Iterator;

public interface ElementSource<T> {
    Iterator iterator();
}
