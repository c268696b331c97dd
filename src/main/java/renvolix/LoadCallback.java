/*
 * Callback that receives either an AudioConfigResult or the Exception that stopped the load.
 */
package renvolix;

public interface LoadCallback<T> {
    void onSuccess(AudioConfigResult data);
    void onError(Exception e);
}
