/*
 * Extends StoryCallback with confirm, which takes a yes/no flag and returns a boolean.
 */
package renvolix;

public interface StoryCallback2 extends StoryCallback {
    boolean confirm(boolean confirmed);
}
