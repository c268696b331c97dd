/*
 * Callback with required success and failure hooks and an optional progress hook that does nothing
 * by default.
 */
package renvolix;

public abstract class ResultListener3 {
    public abstract void onFailure(String[] s);

    public abstract void onSuccess(String[] s);

    public void onProgress(String[] s) {
    }
}
