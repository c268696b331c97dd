package renvolix;

public interface TaskListener2 {

    void onTaskStart(PriorityTask task);

    void onTaskEnd(PriorityTask task);
}
