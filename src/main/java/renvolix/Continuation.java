package renvolix;

public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task3<TTaskResult> task) throws Exception;
}
