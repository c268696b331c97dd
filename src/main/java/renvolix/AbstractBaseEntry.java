/*
 * Empty abstract base class with no fields or methods of its own.
 */
package renvolix;

public abstract class AbstractBaseEntry {
}
