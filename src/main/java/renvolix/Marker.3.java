/*
 * Empty interface: implementing it adds a type but no members.
 */
package renvolix;

public interface Marker {
}
