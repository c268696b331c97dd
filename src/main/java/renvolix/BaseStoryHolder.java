/*
 * Abstract subclass of BaseHolder that adds no members of its own.
 */
package renvolix;

public abstract class BaseStoryHolder extends BaseHolder {
}
