/*
 * Empty marker interface; it declares no methods for implementers.
 */
package renvolix;

public interface Marker15 {
}
