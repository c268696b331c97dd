/*
 * Static helpers that copy an iterable or an array into a collection, remove list elements in
 * place by a predicate, and remove a list's last element.
 */
package renvolix;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public abstract class CollectionsKt extends ListSorter {

    /**
     * A Collection source is added in one addAll call, and any other iterable is added one element
     * at a time. The getClass calls throw NullPointerException on a null argument before anything
     * is added.
     */
    public static void addAllTo(Iterable elements, Collection destination) {
        destination.getClass();
        elements.getClass();
        if (elements instanceof Collection) {
            destination.addAll( (Collection) elements);
            return;
        }
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            destination.add(it.next());
        }
    }

    public static void addAllArray(Collection collection, Object[] objArr) {
        collection.getClass();
        objArr.getClass();
        List asList = Arrays.asList(objArr);
        asList.getClass();
        collection.addAll( (Collection) asList);
    }

    /**
     * Removes each element for which predicate returns true and keeps the rest in their order.
     * Lists without RandomAccess are edited through their iterator; random-access lists are
     * compacted by index and then trimmed.
     */
    public static void removeAllPredicate(List list, ParamFunction predicate) {
        list.getClass();
        if (!(list instanceof RandomAccess)) {
            // A Kotlin read-only list that is not a SubIterable gets a ClassCastException instead
            // of iterator removal.
            if ((list instanceof KMappedMarker) && !(list instanceof SubIterable)) {
                kotlin.jvm.internal.TypeIntrinsics.throwCce(list,
                        "kotlin.collections.MutableIterable");
                throw null;
            }
            Iterable iterable;
            try {
                iterable = (Iterable) list;
            } catch (ClassCastException e) {
                StringUtils3.appendClassName(e, kotlin.jvm.internal.TypeIntrinsics.class.getName());
                throw e;
            }
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (((Boolean) predicate.invoke(it.next())).booleanValue()) {
                    it.remove();
                }
            }
        } else {
            // Kept elements shift down to nextAvailable. For [a, b, c, d] with b and d removed,
            // the loop ends with [a, c, c, d] and i set to 2. An empty list skips the loop and
            // leaves i at 0.
            int lastIndex=list.size() -1;
            int i = 0;
            if (0 <= lastIndex) {
                int nextAvailable = 0;
                while (true) {
                    Object obj = list.get(i);
                    if (!((Boolean) predicate.invoke(obj)).booleanValue()) {
                        if (nextAvailable != i) {
                            list.set(nextAvailable, obj);
                        }
                        nextAvailable++;
                    }
                    if (i == lastIndex) {
                        i = nextAvailable;
                        break;
                    }
                    i++;
                }
            }
            // The leftover tail is removed from the end back to index i, so [a, c, c, d] loses
            // index 3 and then index 2. When nothing matched, i equals the size and nothing is
            // removed.
            if (i < list.size()) {
                int lastRemovable=list.size() -1;
                if (i <= lastRemovable) {
                    while (true) {
                        list.remove(lastRemovable);
                        if (lastRemovable == i) {
                            return;
                        }
                        lastRemovable--;
                    }
                }
            }
        }
    }

    /**
     * Throws NoSuchElementException on an empty list; otherwise it removes and returns the element
     * at the highest index.
     */
    public static Object removeLast( List list) {
        list.getClass();
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.remove(list.size() - 1);
    }
}
