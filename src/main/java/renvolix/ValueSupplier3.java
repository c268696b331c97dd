/*
 * Single-method interface whose get returns an Object; the type parameter T is declared but not
 * used by get.
 */
package renvolix;

public interface ValueSupplier3<T> {
    Object get();
}
