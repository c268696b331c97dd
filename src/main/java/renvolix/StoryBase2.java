package renvolix;

/**
 * An abstract base with no members.
 */
public abstract class StoryBase2 {


}
