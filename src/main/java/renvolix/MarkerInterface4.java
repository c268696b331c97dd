/*
 * Declares an empty interface with no methods.
 */
package renvolix;

public interface MarkerInterface4 {
}
