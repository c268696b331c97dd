/*
 * Adapts calls to CompletableFuture return types. For CompletableFuture<X>, the call is enqueued
 * and the future completes with the body on a successful response, or exceptionally with
 * HttpException otherwise. For CompletableFuture<ApiResponse<X>>, the future completes with every
 * response, successful or not. Both adapters complete exceptionally when the call fails.
 * Cancelling the future with interruption also cancels the call.
 */
package renvolix;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

/**
 * 把ApiCall适配为CompletableFuture，responseType()返回请求要处理的数据类型
 */
final class CompletableFutureCallAdapterFactory extends CallAdapter.CallAdapterFactory {
    static final CallAdapter.CallAdapterFactory INSTANCE = new CompletableFutureCallAdapterFactory();

    @Nullable
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, RetrofitClient retrofit) {
        if (rawType(returnType) != CompletableFuture.class) {
            return null; //检测返回类型是否是CompletableFuture，不是返回null
        }
        // A raw CompletableFuture has no type argument to read, so it is rejected.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
        }

        // For CompletableFuture<? extends Foo>, the upper bound Foo is used.
        Type innerType = parameterUpperBound(0, (ParameterizedType) returnType);
        //内层类型不是ApiResponse时，直接返回body
        if (rawType(innerType) != ApiResponse.class) {
            return new BodyFutureAdapter<>(innerType);
        }

        // ApiResponse without a type argument is rejected the same way.
        if (!(innerType instanceof ParameterizedType)) {
            throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
        }
        // For CompletableFuture<ApiResponse<User>>, the response type becomes User.
        Type responseType = parameterUpperBound(0, (ParameterizedType) innerType);
        return new ResponseFutureAdapter<>(responseType);
    }

    private static final class BodyFutureAdapter<R> implements CallAdapter<R, CompletableFuture<R>> {
        private final Type type;

        BodyFutureAdapter(Type type) {
            this.type = type;
        }

        @Override
        public Type responseType() {
            return type;
        }

        @Override
        public CompletableFuture<R> adapt(final ApiCall<R> call) {
            CompletableFuture<R> future = new CompletableFuture<R>() {
                @Override
                public boolean cancel(boolean mayInterruptIfRunning) {
                    // cancel(false) only marks the future as cancelled and leaves the network call
                    // running.
                    if (mayInterruptIfRunning) {
                        call.cancel();
                    }
                    // A CompletableFuture settles only once, so a later complete from the callback
                    // has no effect after cancellation.
                    return super.cancel(mayInterruptIfRunning);
                }
            };
            // The request starts as soon as adapt runs, not when the future is first read.
            call.enqueue(
                    new CallCallback<R>() {
                        @Override
                        public void onResponse(ApiCall<R> call, ApiResponse<R> response) {
                            if (response.isSuccessful()) {
                                future.complete(response.body());
                            } else {
                                // An unsuccessful response still arrives through onResponse, so it
                                // is turned into an exception here.
                                future.completeExceptionally(new HttpException(response));
                            }
                        }

                        @Override
                        public void onFailure(ApiCall<R> call, Throwable t) {
                            future.completeExceptionally(t);
                        }
                    });
            return future;
        }
    }

    private static final class ResponseFutureAdapter<R>
            implements CallAdapter<R, CompletableFuture<ApiResponse<R>>> {
        private final Type type;

        ResponseFutureAdapter(Type type) {
            this.type = type;
        }

        @Override
        public Type responseType() {
            return type;
        }

        @Override
        public CompletableFuture<ApiResponse<R>> adapt(final ApiCall<R> call) {
            CompletableFuture<ApiResponse<R>> future = new CompletableFuture<ApiResponse<R>>() {
                @Override
                public boolean cancel(boolean mayInterruptIfRunning) {
                    if (mayInterruptIfRunning) {
                        call.cancel();
                    }
                    return super.cancel(mayInterruptIfRunning);
                }
            };
            call.enqueue(
                    new CallCallback<R>() {
                        @Override
                        public void onResponse(ApiCall<R> call, ApiResponse<R> response) {
                            // There is no success check here; the caller inspects the ApiResponse
                            // status itself.
                            future.complete(response); //直接返回ApiResponse<R>数据整体
                        }

                        @Override
                        public void onFailure(ApiCall<R> call, Throwable t) {
                            future.completeExceptionally(t);
                        }
                    });
            return future;
        }
    }
}
