/*
 * Suspend lambda that fetches one page of story data from StoryApi. It uses the requester's
 * variant and pageSize at a fixed offset, runs the call synchronously with execute and returns its
 * result. create copies the requester and offset into a new instance bound to the given
 * continuation, and invoke creates one and runs it with Unit. mode only decides which mode the
 * copy carries, and both modes do the same work.
 */
package renvolix;

import android.os.SystemClock;

import kotlin.coroutines.Continuation;

public final class RequestCallable extends AbstractSuspendLambda implements BinaryCallback {
    public final int mode;
    public final StoryTemplateRequester call;
    public final long offset;


    /**
     * The 2 passed to super is the lambda's arity, matching invoke's scope and continuation
     * arguments.
     */
    public RequestCallable(StoryTemplateRequester requester, long offset, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.call = requester;
        this.offset = offset;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new RequestCallable(this.call, this.offset, continuation, 0);
            default:
                return new RequestCallable(this.call, this.offset, continuation, 1);
        }
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw.
        return ((RequestCallable) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        StoryApi instance;
        StoryTemplateRequester requester;
        try {
            instance = StoryApi.INSTANCE;
            // Rethrows when the resume value carries a failure, so a failed earlier step never
            // reaches the API.
            AppInitUtils.rethrowIfThrowable(obj);
            SystemClock.elapsedRealtime();
            int i = ExperimentConfig.getInt("tG8QXlm", 0);
            requester = this.call;
            // A remote int of 1, or a non-empty AppEnvironment.sessionId, selects channelStoryList;
            // otherwise templateList gets the same variant, pageSize and offset.
            return (i == 1 || AppEnvironment.sessionId.length() > 0
                    ? instance.channelStoryList(requester.variant, requester.pageSize, this.offset)
                    : instance.templateList(requester.variant, requester.pageSize, this.offset)).execute();
        } catch (Throwable e) {
            // Any throwable, checked ones included, propagates unchanged to the coroutine.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions from execute() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
