/*
 * Declares no members, so implementing it adds only the type.
 */
package renvolix;

public interface Marker26 {
}
