package renvolix;

/**
 * Told when a story's collected (favourite) state changes: the story's id, and whether it was
 * removed from the collection.
 */
public interface StateListener {
    void onCollectStateChanged(long source, boolean isRemoved);
}
