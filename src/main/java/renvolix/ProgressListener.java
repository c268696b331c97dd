/*
 * A deprecated callback interface for a progress value and visibility changes.
 */
package renvolix;

@Deprecated
public interface ProgressListener {

    void onProgress(float progress);

    void onVisibilityChanged(boolean visible);
}
