/*
 * Empty implementation of BaseListener with no members of its own.
 */
package renvolix;

public final class EmptyListenerImpl implements BaseListener {
}
