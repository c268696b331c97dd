package renvolix;

/**
 * Declares no members of its own. It only narrows BaseCallback to the same type parameter.
 */
public interface Callback5<T> extends BaseCallback<T> {}
