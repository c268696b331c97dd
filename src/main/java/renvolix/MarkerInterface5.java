/*
 * Empty interface with no methods or constants, usable only as a type.
 */
package renvolix;

public interface MarkerInterface5 {
}
