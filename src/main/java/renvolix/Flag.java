/*
 * Empty interface with no members; implementing it only adds a type.
 */
package renvolix;

public interface Flag {
}
