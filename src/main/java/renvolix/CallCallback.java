package renvolix;

/** 请求的异步回调 */
public interface CallCallback<T> {
    /** 请求失败时回调 */
    void onFailure(ApiCall<T> call, Throwable t);

    /** 收到响应时回调 */
    void onResponse(ApiCall<T> call, ApiResponse<T> response);
}
