package renvolix;

/**
 * One type that implements all three callback interfaces at once.
 */
public interface CompositeCallbacks extends StoryListener, StoryCallback, StoryObserver {
}
