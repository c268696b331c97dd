/*
 * A single-method callback that receives an untyped result and a CheckedPositions value.
 */
package renvolix;

public interface ResultCallback<T> {
    void onResult(Object result, CheckedPositions positions);
}
