/*
 * Callback for a task's completion, its integer progress updates, and failures that carry an
 * exception and an integer code.
 */
package renvolix;

public interface TaskCallback {

    void onComplete();

    void onProgress(int progress);

    void onError(Exception e, int code);
}
