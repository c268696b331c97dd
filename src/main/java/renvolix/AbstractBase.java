/*
 * Empty abstract base type that declares no fields or methods.
 */
package renvolix;

public abstract class AbstractBase {
}
