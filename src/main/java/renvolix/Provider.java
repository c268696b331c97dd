/*
 * Single-method supplier interface; provide returns Object, so T does not constrain its result.
 */
package renvolix;

public interface Provider<T> {
    Object provide();
}
