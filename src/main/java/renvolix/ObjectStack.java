/*
 * Holds a fixed 512-slot object array plus a size counter starting at zero.
 */
package renvolix;

public final class ObjectStack {

    public final Object[] pool = new Object[512];

    public int size = 0;
}
