/*
 * Declares an abstract base type that has no members.
 */
package renvolix;

public abstract class JsonNodeBase {
}
