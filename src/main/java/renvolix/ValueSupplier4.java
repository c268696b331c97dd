/*
 * Declares one getValue method that returns an untyped Object; the type parameter T appears in no
 * member.
 */
package renvolix;

public interface ValueSupplier4<T> {
   Object getValue();
}
