/*
 * An empty interface with no members; implementing it only adds the type.
 */
package renvolix;

public interface Marker {
}
