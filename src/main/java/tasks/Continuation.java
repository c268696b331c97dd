package tasks;

/** What runs after a {@link Task} has finished, given that task. */
public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
