package renvolix;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * One way of picking media on the album screen (auto build, cutout, editor, normal): it keeps the
 * picked media in its own list adapter, says when the screen may go on, and tells the screen, its
 * listener, what changed.
 */
public abstract class SelectCategory {
    /** The album screen that shows this category; the screen sets it. */
    public Object listener;

    public abstract BaseQuickAdapter getAdapter();

    /** The tip that the screen shows as its title. */
    public abstract String getTitle();

    /** Whether the next button is on; by default it is when something is picked. */
    public boolean countEnabledNext(boolean hasSelection) {
        return hasSelection;
    }

    /** Whether the category fills template slots with portraits (cutout). */
    public abstract boolean isPortraitsMode();

    /** Whether no more media may be picked. */
    public abstract boolean disableWithDuration();

    public abstract int getSelectedMin();

    public int getSelectedMax() {
        return 0;
    }

    /** Picks the media; false when it is refused. */
    public abstract boolean add(MediaItem item);

    public abstract void reset();
}
