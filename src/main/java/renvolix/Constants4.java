/*
 * Holds one shared ThrowHelper2 instance, created with the argument 20 when the interface is
 * initialized.
 */
package renvolix;

public interface Constants4 {
    ThrowHelper2 POOL = new ThrowHelper2(20);
}
