/*
 * Abstract base type with no members, so subclasses inherit nothing from it.
 */
package renvolix;

public abstract class AbstractSlot {


}
