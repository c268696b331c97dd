/*
 * Abstract class with no members; subclasses gain only its type.
 */
package renvolix;

public abstract class BaseNode {
}
