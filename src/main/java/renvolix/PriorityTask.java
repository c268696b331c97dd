/*
 * Runnable task ordered by priority, where run just calls execute.
 */
package renvolix;

/**
 * 具有优先级的Task
 */
public abstract class PriorityTask implements Comparable, Runnable {

    public int priority;
    public int timestamp;

    public abstract void execute();

    public final void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final int compareTo(Object o) {
        // Higher priority sorts first: 5 against 2 gives 2 - 5 = -3, and timestamp plays no part.
        return ((PriorityTask) o).priority - this.priority;
    }

    @Override
    public final void run() {
        execute();
    }
}
