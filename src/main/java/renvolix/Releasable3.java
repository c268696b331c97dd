/*
 * Declares one no-argument operation, release(), for implementations to provide.
 */
package renvolix;

public interface Releasable3<V> {
    void release();
}
