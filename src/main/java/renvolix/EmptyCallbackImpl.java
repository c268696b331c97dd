/*
 * Empty implementation of CallbackRegistry.Key with no members of its own.
 */
package renvolix;

public final class EmptyCallbackImpl implements CallbackRegistry.Key {
}
