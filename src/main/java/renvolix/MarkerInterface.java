/*
 * Declares no methods; implementing it only tags a type.
 */
package renvolix;

public interface MarkerInterface {
}
