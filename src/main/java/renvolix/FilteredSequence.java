/*
 * Lazy view of an ElementSource, filtered by a predicate and a boolean flag; each iterator call
 * returns a new FilteredIterator that reads this object's fields.
 */
package renvolix;

import java.util.Iterator;

public final class FilteredSequence implements ElementSource {
    public final ElementSource source;
    public final boolean sendWhen;
    public final ParamFunction predicate;

    public FilteredSequence(ElementSource source, boolean sendWhen, ParamFunction predicate) {
        // Throws NullPointerException right away on a null predicate.
        predicate.getClass();
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteredIterator(this);
    }
}
