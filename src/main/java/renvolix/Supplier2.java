/*
 * Single-method supplier whose get returns an untyped Object whatever the type parameter is.
 */
package renvolix;

public interface Supplier2<T> {
    Object get();
}
