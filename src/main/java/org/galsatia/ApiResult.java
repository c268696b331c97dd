package org.galsatia;

public class ApiResult<T>
{
    public ApiResult(int code) {
        this.code = code;
    }
    public ApiResult(int code, int httpCode) {
        this(code, httpCode, null);
    }
    public ApiResult(int code, int httpCode, Throwable e) {
        this.code = code;
        this.httpCode = httpCode;
        error = e;
    }
    public ApiResult(T data) {
        this.body = data;
    }
    public int code = 0;
    public int httpCode = 200;
    public T body = null;
    public Throwable error = null;

    @Override
    public String toString() {
        String s = "";
        return s;
    }
}
