/*
 * Holds one process-wide SharedValue, created when SharedHolder is first initialized.
 */
package renvolix;

public abstract class SharedHolder {
    public static final SharedValue instance = new SharedValue();
}
