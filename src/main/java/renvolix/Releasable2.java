/*
 * Single-method contract for objects that can release what they hold.
 */
package renvolix;

public interface Releasable2 {
    void release();
}
