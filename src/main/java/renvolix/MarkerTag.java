/*
 * Declares no members, so implementing it adds no behavior.
 */
package renvolix;

public interface MarkerTag {
}
