/*
 * Exposes one shared StoryApi that is built with the argument 20.
 */
package renvolix;

public interface PoolConstants {
    public static final StoryApi pool = new StoryApi(20);
}
