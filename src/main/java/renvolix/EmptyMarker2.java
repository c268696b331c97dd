/*
 * Declares an interface with no members, usable only as a type marker.
 */
package renvolix;

public interface EmptyMarker2 {
}
