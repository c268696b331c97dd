/*
 * Holds two parallel arrays, values and nodes, both sized count, plus an interpolator and a
 * mutable index.
 */
package renvolix;

public final class ValueBuffer {
    public int index;
    public final CoroutineContext interpolator;
    public final Object[] values;
    public final ShapeAppearanceListener[] nodes;

    public ValueBuffer(int count, CoroutineContext interpolator) {
        this.interpolator = interpolator;
        values = new Object[count];
        nodes = new ShapeAppearanceListener[count];
    }
}
