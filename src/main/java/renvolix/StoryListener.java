/*
 * Marker interface adding no members to ErrorHandlerOptions.
 */
package renvolix;

public interface StoryListener extends ErrorHandlerOptions {
}
