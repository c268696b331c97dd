/*
 * Single-method callback that receives one value as a plain Object.
 */
package renvolix;

public interface Callback7<T> {
    void invoke(Object value);
}
