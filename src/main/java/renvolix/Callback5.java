package renvolix;

/**
 * Declares no members of its own. It only narrows kotlinx's Deferred to the same type parameter.
 */
public interface Callback5<T> extends kotlinx.coroutines.Deferred<T> {}
