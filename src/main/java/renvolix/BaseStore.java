/*
 * Empty abstract base type; it declares no members of its own.
 */
package renvolix;

public abstract class BaseStore {
}
