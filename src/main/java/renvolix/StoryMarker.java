/*
 * Empty marker interface with no methods to implement.
 */
package renvolix;

public interface StoryMarker {
}
