package renvolix;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class CollectionBuilders {

    /** Returns a new [HashSet] with the specified [elements]. */
    public static <T> HashSet<T> hashSetOf(T ... elements) {
        // Capacity is sized from the element count to avoid rehashing. Duplicate elements
        // collapse.
        HashSet<T> set = new HashSet<T>(kotlin.collections.MapsKt.mapCapacity(elements.length));
        kotlin.collections.ArraysKt.toCollection(elements, set);
        return set;
    }

    /**
     * Returns a set containing all elements of the original set and then the given [element].
     * The returned set preserves the element iteration order of the original set.
     */
    public static LinkedHashSet plusElement(Set set, Serializable element) {
        // Room for one extra. If element is already present, it keeps its old position and the
        // size is unchanged.
        LinkedHashSet result = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(set.size() + 1));
        result.addAll(set);
        result.add(element);
        return result;
    }

    /**
     * Returns a set containing all elements of the original set and then all elements of the given [elements] collection.
     * The returned set preserves the element iteration order of the original set.
     */
    public static <T> LinkedHashSet<T> plusElements(Set<? extends T> set, Iterable<? extends T> elements) {
        Integer collectionSize = elements instanceof Collection ? ((Collection) elements).size() : null;
        // An iterable of unknown size is estimated as double the set, e.g. 10 elements give
        // capacity for 20.
        int expectedSize = collectionSize != null ? set.size() + collectionSize : set.size() * 2;
        LinkedHashSet result = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(expectedSize));
        result.addAll(set);
        kotlin.collections.CollectionsKt.addAll(result, elements);
        return (LinkedHashSet<T>) result;
    }
}
