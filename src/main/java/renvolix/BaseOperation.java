/*
 * Abstract Operation subtype that declares no members of its own.
 */
package renvolix;

public abstract class BaseOperation extends Operation {
}
