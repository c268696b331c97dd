/*
 * Joins ValueHolder2 and MutableValueFlow for one element type, adding no members.
 */
package renvolix;

public interface SharedValueFlow<T> extends ValueHolder2<T>, MutableValueFlow<T> {
}
