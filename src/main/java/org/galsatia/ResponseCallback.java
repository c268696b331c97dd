package org.galsatia;

/** Answer of HttpExecutor.enqueue: the parsed result, or the error that stopped the call. */
public interface ResponseCallback<T> {

    void onResult(ApiResult<T> result);

    void onError(Exception e);
}
