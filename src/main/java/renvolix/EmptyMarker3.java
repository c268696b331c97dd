/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package renvolix;

public interface EmptyMarker3 {
}
