/*
 * Marker interface with no members; implementing it only tags a type.
 */
package renvolix;

public interface OpaqueMarker {}
