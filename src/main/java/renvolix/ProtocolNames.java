/*
 * Compares Comparable values through two shared instances, ASCENDING and DESCENDING. reversed()
 * returns the other instance rather than a new wrapping comparator.
 */
package renvolix;

import java.util.Comparator;

// Mode 0 compares in natural order, any other mode in reverse order.
public final class ProtocolNames implements Comparator {
    public static final ProtocolNames ASCENDING = new ProtocolNames(0);
    public static final ProtocolNames DESCENDING = new ProtocolNames(1);
    public final int mode;

    public ProtocolNames(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Swapping the arguments flips the order: compare(1, 2) is negative in mode 0 and positive
        // in mode 1. An argument that is not Comparable throws ClassCastException.
        return this.mode == 0 ? ((Comparable) a).compareTo((Comparable) b) : ((Comparable) b).compareTo((Comparable) a);
    }

    @Override
    public final Comparator reversed() {
        return this.mode == 0 ? DESCENDING : ASCENDING;
    }
}
