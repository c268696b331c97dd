/*
 * Contract for objects that release what they hold through dispose().
 */
package renvolix;

public interface DisposableResource {
    void dispose();
}
