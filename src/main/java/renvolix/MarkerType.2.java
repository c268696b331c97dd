/*
 * Empty marker interface with no methods.
 */
package renvolix;

public interface MarkerType {
}
