/*
 * Checked exception for request failures, built from a message or a cause; its response field is
 * always null.
 */
package renvolix;

import okhttp3.Response;

/**
 * 使用okhttp实现的http exception
 */
public class ApiException3 extends Exception {

    public final Response response = null;

    public ApiException3() {
    }

    public ApiException3(String msg) {
        super(msg);
    }

    public ApiException3(Throwable e) {
        super(e);
    }
}
