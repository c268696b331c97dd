package renvolix;

/**
 * Told when a story leaves the user's list; index is its position there (-1 when opened from
 * outside the list).
 */
public interface StoryChangeListener {
    void onStoryRemoved(int index);
}
