/*
 * A Marker11 implementation with no members of its own, so only its type matters.
 */
package renvolix;

public final class DefaultMarker implements Marker11 {
}
