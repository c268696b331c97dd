/*
 * Empty marker interface: implementing it adds no methods or behaviour.
 */
package renvolix;

public interface StoryMarker2 {
}
