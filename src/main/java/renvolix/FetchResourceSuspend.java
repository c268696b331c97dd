/*
 * Runs one story request as a two-argument coroutine lambda. invoke builds a fresh copy through
 * create, which keeps the owner and timeout, and then runs invokeSuspend with Unit. invokeSuspend
 * passes the incoming result to AppInitUtils.rethrowIfThrowable and then returns what execute()
 * gives for StoryApi.SECONDARY.subjectStories, called with first argument 0, the owner's pageSize
 * and timeoutMs. kind only picks a switch branch, and both branches do the same work.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class FetchResourceSuspend extends AbstractSuspendLambda implements BinaryCallback {
    public final long timeoutMs;
    public final StoryEventBus owner;
    public final int kind;


    public FetchResourceSuspend(StoryEventBus owner, long timeoutMs, Continuation continuation, int kind) {
        // The arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 0:
                return ((FetchResourceSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation))
                        .invokeSuspend(Unit.INSTANCE);
            default:
                return ((FetchResourceSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation))
                        .invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (kind) {
                case 0:
                    AppInitUtils.rethrowIfThrowable(result);
                    return StoryApi.SECONDARY.subjectStories(0, owner.pageSize,
                            timeoutMs).execute();
                default:
                    AppInitUtils.rethrowIfThrowable(result);
                    return StoryApi.SECONDARY.subjectStories(0, owner.pageSize,
                            timeoutMs).execute();
            }
        } catch (Throwable e) {
            // Any throwable, checked ones included, reaches the caller unchanged rather than
            // wrapped.
            throw rethrow(e);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                return new FetchResourceSuspend(owner, timeoutMs,
                        continuation, 0);
            default:
                // Any kind other than 0 is copied as kind 1, so a copy of an instance built with
                // kind 5 has kind 1; its behavior is the same.
                return new FetchResourceSuspend(owner, timeoutMs,
                        continuation, 1);
        }
    }

    // Lets checked exceptions pass through without being declared
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type is never produced and only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }

}
