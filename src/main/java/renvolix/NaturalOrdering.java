package renvolix;

import java.io.Serializable;

@SuppressWarnings("ALL")
public final class NaturalOrdering extends BaseOrdering implements Serializable {

    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    private Object readResolve() {
        return INSTANCE;
    }
    public @Override final BaseOrdering reverse() {
        return ReverseNaturalOrdering.INSTANCE;
    }


    private static final long serialVersionUID = 0;

    public @Override final int compare(Object p, Object p0) {
        Comparable left = (Comparable) p;
        Comparable right = (Comparable) p0;
        // Rejects null arguments.
        left.getClass();
        right.getClass();
        return left.compareTo(right);
    }

    public @Override final String toString() {
        return "Ordering.natural()";
    }

    public NaturalOrdering() {
        super(0);
    }
}
