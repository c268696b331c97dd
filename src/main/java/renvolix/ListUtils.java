package renvolix;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * List helpers over Kotlin's collection functions.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** The array's non-null elements as a list. */
    public static <T> List<T> listOf(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }

    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** The n-th element from the end (1 is the last). */
    public static <T> T fromEnd(int n, List<? extends T> list) {
        return list.get(list.size() - n);
    }

    public static boolean isValidIndex(int index, Collection<?> collection) {
        return collection != null && index >= 0 && index < collection.size();
    }

    public static boolean isValidIndex(int index, Object[] array) {
        return array != null && index >= 0 && index < array.length;
    }

    /** Whether any element of candidates is in list. */
    public static boolean containsAny(List<?> list, List<?> candidates) {
        for (Object candidate : candidates) {
            if (list.contains(candidate)) {
                return true;
            }
        }
        return false;
    }

    /** Appends the lines to builder, one per line. */
    public static StringBuilder joinTo(Iterable<?> lines, StringBuilder builder) {
        return CollectionsKt.joinTo(lines, builder, "\n", "", "", -1, "...", null);
    }

    /**
     * Joins the elements; each bit of defaultsMask set leaves one argument at its default
     * (1 separator ", ", 2 prefix "", 4 postfix "", 32 transform none).
     */
    public static String joinToString(Iterable<?> elements, String separator, String prefix, String postfix,
                                      Function1 transform, int defaultsMask) {
        return CollectionsKt.joinToString(elements,
                (defaultsMask & 1) != 0 ? ", " : separator,
                (defaultsMask & 2) != 0 ? "" : prefix,
                (defaultsMask & 4) != 0 ? "" : postfix,
                -1, "...",
                (defaultsMask & 32) != 0 ? null : transform);
    }

    public static <T> List<T> sortWith(Comparator<? super T> comparator, Iterable<? extends T> elements) {
        return CollectionsKt.sortedWith(elements, comparator);
    }

    public static <T> List<T> sortedCopy(Comparator<? super T> comparator, Iterable<? extends T> elements) {
        return CollectionsKt.sortedWith(elements, comparator);
    }

    public static <T extends Comparable<? super T>> List<T> sorted(Iterable<? extends T> elements) {
        return CollectionsKt.sorted(elements);
    }

    public static <T> List<T> take(Iterable<? extends T> elements, int n) {
        return CollectionsKt.take(elements, n);
    }

    public static <T> ArrayList<T> toArrayList(Iterable<? extends T> elements) {
        ArrayList<T> list = new ArrayList<>();
        for (T element : elements) {
            list.add(element);
        }
        return list;
    }

    public static <T> List<T> toList(Iterable<? extends T> elements) {
        return CollectionsKt.toList(elements);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> elements) {
        return CollectionsKt.toSet(elements);
    }

    public static float[] toFloatArray(Collection<Float> elements) {
        return CollectionsKt.toFloatArray(elements);
    }

    /** The list, or an empty list for null. */
    public static <T> List<T> toNonNullList(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }
}
