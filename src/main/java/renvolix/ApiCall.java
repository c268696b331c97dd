package renvolix;

import java.io.IOException;

import okhttp3.Request;

/**
 * 一次接口调用，可同步执行或异步执行，也可取消
 */
public interface ApiCall<T> extends Cloneable {
    /**
     * 同步发送请求并返回响应
     */
    ApiResponse<T> execute() throws IOException; //同步方式请求数据

    /**
     * 异步发送请求，通过callback回调结果
     */
    void enqueue(CallCallback<T> callback); //异步方式请求数据

    boolean isExecuted(); //判断请求是否执行

    void cancel(); //取消请求

    boolean isCanceled(); //判断是否取消

    /** 创建一个新的、完全相同的实例 */
    ApiCall<T> cloneCall();

    Request getRequest(); //获取请求对象
}
