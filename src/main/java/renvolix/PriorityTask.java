package renvolix;

/**
 * 具有优先级的Task
 */
public final class PriorityTask implements Comparable, Runnable {

    public final int priority;
    public final Task task;
    public final TaskRunner owner;

    public PriorityTask(TaskRunner owner, int priority, Task task) {
        this.owner = owner;
        this.task = task;
        this.priority = priority;
    }

    @Override
    public final int compareTo(Object o) {
        return ((PriorityTask) o).priority - this.priority;
    }

    @Override
    public final void run() {
        owner.execute(task, true);
    }
}
