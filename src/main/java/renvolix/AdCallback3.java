/*
 * Callbacks for a request's start, finish, typed success and coded error.
 */
package renvolix;

public interface AdCallback3<T>{
    void onStart();
    void onFinish();
    void onSuccess(T data);
    void onError(int i, String msg);
}
