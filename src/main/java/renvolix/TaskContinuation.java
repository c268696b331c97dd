/*
 * Continuation step that receives a task and returns an untyped result; its method does not use
 * the type parameters.
 */
package renvolix;

public interface TaskContinuation<TTaskResult, TContinuationResult> {
    Object onContinue(StoryTask2 task);
}
