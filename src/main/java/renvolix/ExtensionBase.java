/*
 * Abstract class with no members; any behaviour comes from its subclasses.
 */
package renvolix;

public abstract class ExtensionBase {
}
