/*
 * Empty interface with no members, so implementing it only tags a type.
 */
package renvolix;

public interface Marker27 {

}
