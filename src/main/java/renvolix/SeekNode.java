package renvolix;

import kotlinx.coroutines.scheduling.TaskContext;

/**
 * A node of a segmented wait queue (the role of kotlinx.coroutines' Segment, which the app's
 * semaphore segment extends): its id, the node before it, and the slots that the subclass holds;
 * a waiter that is cancelled clears its slot.
 */
public abstract class SeekNode {
    public final long id;
    public SeekNode previous;
    public int pointers;
    public int clearedSlots;

    public SeekNode(long id, SeekNode previous, int pointers) {
        this.id = id;
        this.previous = previous;
        this.pointers = pointers;
    }

    public abstract int getSlotCount();

    public abstract void setSlot(int index, TaskContext context);

    /** Counts a cleared slot; once all are cleared the node is removed from the chain. */
    public void onSlotCleared() {
        if (++clearedSlots == getSlotCount()) {
            previous = null;
        }
    }
}
