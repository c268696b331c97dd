/*
 * Keeps one static ExecutorPool, constructed with 5, created when the class is first initialized.
 */
package renvolix;

public abstract class DispatcherHolder {
    public static final ExecutorPool executor = new ExecutorPool(5);
}
