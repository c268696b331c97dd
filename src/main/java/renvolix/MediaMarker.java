/*
 * Declares no methods; it serves purely as a type tag.
 */
package renvolix;

public interface MediaMarker {
}
