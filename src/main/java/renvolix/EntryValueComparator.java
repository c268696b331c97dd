/*
 * Orders Map entries by ascending Integer value, subtracting right from left; entries whose values
 * are not Integers fail the cast.
 */
package renvolix;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator implements Serializable, Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        Map.Entry leftEntry = (Map.Entry) lhs;
        Map.Entry rightEntry = (Map.Entry) rhs;
        return (Integer) leftEntry.getValue() - (Integer) rightEntry.getValue();
    }
}
