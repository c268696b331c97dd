/*
 * Generic contract that builds a value from an InputReader, given a fallback list.
 */
package renvolix;

import java.util.ArrayList;

public interface ViewBinder<T> {
    Object bind(InputReader reader, ArrayList fallback);
}
