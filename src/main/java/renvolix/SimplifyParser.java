/*
 * Response parser that reduces an HTTP response to an ApiResult holding whether the status was
 * exactly 200; the body is drained, and a read failure is logged without changing the result.
 */
package renvolix;

import android.util.Log;

import java.io.IOException;

import okhttp3.Response;

import org.galsatia.ApiResult;

public final class SimplifyParser extends ResponseHandler2 {
    public SimplifyParser() {
    }

    @Override
    public final ApiResult parse(Response response) {
        boolean success = response.code() == 200;
        // The body is read only to consume it
        try {
            response.body().string();
        } catch (IOException e) {
            Log.e("dev.SimplifyParser", "parser: ", e);
        }
        return new ApiResult(Boolean.valueOf(success));
    }
}
