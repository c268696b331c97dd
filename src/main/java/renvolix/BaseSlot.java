/*
 * Empty abstract base type with no members, giving subclasses a shared type.
 */
package renvolix;

public abstract class BaseSlot {}
