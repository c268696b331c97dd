/*
 * Abstract subclass of BaseSettings that declares no members of its own.
 */
package renvolix;

public abstract class ViewBase extends BaseSettings {
}
