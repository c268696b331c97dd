/*
 * Provides static helpers that wrap iterators, functions and predicates into element sources, and
 * that turn sources into strings or lists. take, filter, partition, asSequence and
 * generateSequence only build wrapper objects. joinToString, toList and firstOrNull pull elements
 * through an iterator.
 */
package renvolix;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequencesKt extends BaseRoomHelper {

    public static ElementSource asSequence(Iterator iterator) {
        // getClass rejects a null argument with NullPointerException before any wrapping; the
        // other helpers use the same check.
        iterator.getClass();
        return new OnceSequence(new IterableWrapper(iterator, 3));
    }

    public static ElementSource take(IterableWrapper source, int i) {
        if (i < 0) {
            ThrowHelper3.throwIllegalArgumentValue(CacheKeys2.buildMessage(i, "Requested element count ", " is less than zero."));
            return null;
        } else if (i == 0) {
            return EmptySequence.INSTANCE;
        } else {
            if ((Object)source instanceof IndexedSourceProvider) {
                return ((IndexedSourceProvider) (Object) source).getPrevious(i);
            }
            return new TakeSequence(source, i, 0);
        }
    }

    public static Object firstOrNull(FilteredSequence filteredSequence) {
        FilteredIterator filteredIterator = new FilteredIterator(filteredSequence);
        if (!filteredIterator.hasNext()) {
            return null;
        }
        return filteredIterator.next();
    }

    public static ElementSource generateSequence(ParamFunction nextFunction, Object seed) {
        nextFunction.getClass();
        // A null seed gives an empty source without calling nextFunction.
        if (seed == null) {
            return EmptySequence.INSTANCE;
        }
        return new FileTreeWalk(new LazyTask(seed, 27), nextFunction);
    }

    public static String joinToString(ElementSource source, String separator) {
        try {
            source.getClass();
            StringBuilder sb = new StringBuilder();
            ((Appendable) sb).append((CharSequence) "");
            int i = 0;
            for (Iterator iterator = source.iterator(); iterator.hasNext();) {
                Object element = iterator.next();
                i++;
                // The separator goes before every element after the first, so a, b, c with ", "
                // becomes "a, b, c"; an empty source gives an empty string.
                if (i > 1) {
                    ((Appendable) sb).append((CharSequence) separator);
                }
                BaseSettings2.appendElement(sb, element, null);
            }
            ((Appendable) sb).append((CharSequence) "");
            return sb.toString();
        } catch (Throwable thrown) {
            // Appendable.append declares IOException, so any throwable is rethrown unchanged
            // instead of wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    public static FileTreeWalk filter(ElementSource source, ParamFunction predicate) {
        source.getClass();
        return new FileTreeWalk(source, predicate);
    }

    public static FilteredSequence partition(ElementSource source, ParamFunction predicate) {
        predicate.getClass();
        return new FilteredSequence(new FileTreeWalk(source, predicate), false, new MultiLambda(18));
    }

    public static List toList(ElementSource source) {
        Iterator<Object> iterator = source.iterator();
        // Size decides the list type: none returns EmptyPayload.EMPTY, one returns a singleton
        // list, and two or more return a new ArrayList.
        if (!iterator.hasNext()) {
            return EmptyPayload.EMPTY;
        }
        Object next = iterator.next();
        if (!iterator.hasNext()) {
            return AppUtils.singletonList(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The call site infers T as RuntimeException, so the compiler accepts the throw without a
        // declaration. Erasure makes the cast unchecked, so the original throwable propagates as
        // is.
        throw (T) thrown;
    }
}
