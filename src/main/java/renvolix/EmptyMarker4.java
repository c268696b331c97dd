/*
 * Declares an interface with no methods, usable only as a type.
 */
package renvolix;

public interface EmptyMarker4 {
}
