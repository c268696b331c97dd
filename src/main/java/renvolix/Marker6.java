/*
 * Declares an empty interface that carries no methods or constants.
 */
package renvolix;

public interface Marker6 {
}
