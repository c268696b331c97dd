/*
 * Handles methods declared to return ApiCall itself: the adapter reports the call's response type
 * and returns the call unchanged.
 */
package renvolix;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

final class CallCallAdapterFactory extends CallAdapter.CallAdapterFactory {
    static final CallAdapter.CallAdapterFactory INSTANCE = new CallCallAdapterFactory();

    @Nullable
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, final RetrofitClient retrofit) {
        // Any other return type yields null, so a different factory must handle it.
        if (rawType(returnType) != ApiCall.class) {
            return null;
        }

        // For a return type ApiCall<User>, this extracts User.
        final Type responseType = HttpUtils.getCallResponseType(returnType);
        return new CallAdapter<Object, ApiCall<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public ApiCall<Object> adapt(ApiCall<Object> call) {
                return call;
            }
        };
    }
}
