/*
 * ValueSource extension whose getValue returns Object rather than T.
 */
package renvolix;

public interface ValueHolder2<T> extends ValueSource<T> {
    public Object getValue();
}
