package renvolix;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * In-place list sorting, as Kotlin's sort and sortWith on a mutable list: a list of fewer than two
 * elements is left untouched.
 */
public abstract class ListSorter {

    public static void sort(List list) {
        if (list.size() > 1) {
            Collections.sort(list);
        }
    }

    public static void sort(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    public static void sortWith(List list, Comparator comparator) {
        sort(list, comparator);
    }
}
