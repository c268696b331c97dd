/*
 * Declares no members; implementing it adds nothing to a class.
 */
package renvolix;

public interface EmptyMarkerB {

}
