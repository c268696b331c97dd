/*
 * Adds an abstract onProgress(percent, isFinished) callback to CallbackAdapter2.
 */
package renvolix;

public abstract class ProgressHandler extends CallbackAdapter2 {
    public abstract void onProgress(float percent, boolean isFinished);
}
