/*
 * Abstract subclass of ConfigBase that adds no members of its own.
 */
package renvolix;

public abstract class StoryBase extends ConfigBase {
}
