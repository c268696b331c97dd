/*
 * Declares an interface with no members, serving only as a type marker.
 */
package renvolix;

public interface MarkerInterface3 {
}
