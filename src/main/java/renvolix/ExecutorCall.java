package renvolix;

import java.io.IOException;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Response;

public final class ExecutorCall implements Call {
    public final Executor callbackExecutor;
    public final Call delegate;

    public ExecutorCall(Executor callbackExecutor, Call delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final Call clone() {
        return new ExecutorCall(this.callbackExecutor, this.delegate.clone());
    }

    @Override
    public final void enqueue(retrofit2.Callback callback) {
        if (callback != null) {
            this.delegate.enqueue(new InstanceCreator(this, false, callback, 8));
            return;
        }
        ThrowHelper.throwNullPointer("callback == null");
    }

    @Override
    public final Response execute() throws IOException {
        return this.delegate.execute();
    }

    @Override
    public final boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public final boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    public final okhttp3.Request request() {
        return this.delegate.request();
    }

    @Override
    public final okio.Timeout timeout() {
        return this.delegate.timeout();
    }
}
