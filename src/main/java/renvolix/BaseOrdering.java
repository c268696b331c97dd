package renvolix;

import java.util.Comparator;

/**
 * A comparator that knows its reverse. Subclasses are the natural order and its reverse; the int
 * the constructor takes is the kind the decompiled subclasses pass (always 0) and changes nothing.
 */
public abstract class BaseOrdering implements Comparator<Object> {
    public BaseOrdering(int kind) {
    }

    public abstract BaseOrdering reverse();
}
