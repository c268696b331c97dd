/*
 * Empty marker interface; implementing it adds no methods to a type.
 */
package renvolix;

public interface ContractMarker {
}
