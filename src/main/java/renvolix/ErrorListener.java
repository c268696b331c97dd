/*
 * Callback that receives the Throwable of a failed operation.
 */
package renvolix;

public interface ErrorListener extends EmptyMarker3 {
    void onFailure(Throwable th);
}
