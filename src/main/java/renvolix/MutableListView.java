/*
 * Joins a coroutine context owner and a send channel of E into one type, with no members of its
 * own.
 */
package renvolix;

public interface MutableListView<E> extends CoroutineContextOwner, SendChannel2<E> {
}
