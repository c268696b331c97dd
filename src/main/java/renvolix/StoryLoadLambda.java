/*
 * Two-argument suspend lambda that reads a network file at path through StoryHelper.readNetFile
 * with the application context and returns its result. The variant value only survives copies made
 * by create; every variant behaves identically. timestamp is carried into copies but not read by
 * invokeSuspend.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class StoryLoadLambda extends AbstractSuspendLambda implements BinaryCallback {
    public final int variant;
    public final long timestamp;
    public final String path;

    public StoryLoadLambda(long timestamp, String path, Continuation continuation, int variant) {
        // Arity 2 matches the coroutine scope and continuation passed to invoke.
        super(2, continuation);
        this.variant = variant;
        this.timestamp = timestamp;
        this.path = path;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new StoryLoadLambda(this.timestamp, this.path, continuation, 0);
            case 1:
                return new StoryLoadLambda(this.timestamp, this.path, continuation, 1);
            default:
                return new StoryLoadLambda(this.timestamp, this.path, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        kotlinx.coroutines.CoroutineScope coroutineContextOwner = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (variant) {
            case 0:
                // Each invocation runs on a fresh copy, so the continuation held by this instance
                // is never resumed here.
                return ((StoryLoadLambda) create(coroutineContextOwner, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StoryLoadLambda) create(coroutineContextOwner, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StoryLoadLambda) create(coroutineContextOwner, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // The resume value goes through rethrowIfThrowable first. The file read is
                // returned directly, so the body has no suspension point of its own.
                AppInitUtils.rethrowIfThrowable(obj);
                return StoryHelper.readNetFile(AppHolder.instance.context, this.path);
            case 1:
                AppInitUtils.rethrowIfThrowable(obj);
                return StoryHelper.readNetFile(AppHolder.instance.context, this.path);
            default:
                AppInitUtils.rethrowIfThrowable(obj);
                return StoryHelper.readNetFile(AppHolder.instance.context, this.path);
        }
    }
}
