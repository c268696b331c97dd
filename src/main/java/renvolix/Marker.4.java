/*
 * Empty marker interface; it declares no members.
 */
package renvolix;

public interface Marker {
}
