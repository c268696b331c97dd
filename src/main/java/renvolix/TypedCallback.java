/*
 * Adds no members of its own to FunctionMetadata over kotlin.Unit.
 */
package renvolix;

public interface TypedCallback<V> extends FunctionMetadata<kotlin.Unit> {
}
