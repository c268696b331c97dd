/*
 * Single-method callback, onValueChanged, that takes a double and a float.
 */
package renvolix;

public interface ValueListener {
    void onValueChanged(double d, float f);
}
