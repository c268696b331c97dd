/*
 * An empty interface with no methods; implementing it only adds a type.
 */
package renvolix;

public interface Marker10 {
}
