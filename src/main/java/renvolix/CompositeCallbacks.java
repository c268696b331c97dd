package renvolix;

/**
 * One type that implements both callback interfaces at once: the search main page.
 */
public interface CompositeCallbacks extends StoryCallback, StoryObserver {
}
