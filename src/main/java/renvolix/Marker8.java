/*
 * Empty marker interface that declares no methods.
 */
package renvolix;

public interface Marker8 {
}
