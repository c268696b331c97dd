/*
 * Generic interface that adds no members to CoroutineContext.Element2.
 */
package renvolix;

public interface ShapeAppearanceListener<S> extends CoroutineContext.Element2 {}
