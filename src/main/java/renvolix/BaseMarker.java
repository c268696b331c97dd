/*
 * Declares an empty interface that has no methods of its own.
 */
package renvolix;

public interface BaseMarker {
}
