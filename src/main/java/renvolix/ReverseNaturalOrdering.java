/*
 * Shared comparator that puts Comparable values in descending order by calling compareTo with the
 * arguments swapped; its reverse is the natural ordering.
 */
package renvolix;

import java.io.Serializable;

public final class ReverseNaturalOrdering extends BaseOrdering implements Serializable {
    public static final ReverseNaturalOrdering INSTANCE;
    private static final long serialVersionUID = 0L;

    static {
        INSTANCE = new ReverseNaturalOrdering();
    }

    public ReverseNaturalOrdering() {
        super(0);
    }

    /**
     * Deserialization hands back the shared instance instead of a new copy.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final BaseOrdering reverse() {
        return NaturalOrdering.INSTANCE;
    }

    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        // Forces a NullPointerException on a null first argument, before the identity check could
        // return 0 for two nulls.
        comparable.getClass();
        if (comparable == comparable2) {
            return 0;
        }
        return comparable2.compareTo(comparable);
    }

    public final String toString() {
        return "Ordering.natural().reverse()";
    }
}
