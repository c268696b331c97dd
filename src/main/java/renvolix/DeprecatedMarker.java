/*
 * Declares an empty interface that is marked deprecated.
 */
package renvolix;

@Deprecated
public interface DeprecatedMarker {
}
