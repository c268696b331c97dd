/*
 * Two-argument suspend lambda that fetches a list from StoryApi.SECONDARY with a blocking call.
 * Both kinds do identical work. invoke builds a fresh instance and runs it at once, with no
 * suspension point.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class FetchCoroutine extends AbstractSuspendLambda implements BinaryCallback {
    public final int kind;
    public final boolean preferLatest;

    public FetchCoroutine(boolean preferLatest, Continuation continuation, int kind) {
        // Arity 2 matches invoke's scope and completion arguments.
        super(2, continuation);
        this.kind = kind;
        this.preferLatest = preferLatest;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Kind 0 stays 0; any other value becomes 1, so preferLatest is carried over.
        switch (kind) {
            case 0:
                return new FetchCoroutine(preferLatest, continuation, 0);
            default:
                return new FetchCoroutine(preferLatest, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0:
                return ((FetchCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FetchCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (kind) {
                case 0: {
                    StoryApi api = StoryApi.SECONDARY;
                    // The resumed result is passed to AppInitUtils.rethrowIfThrowable before any
                    // request is made.
                    AppInitUtils.rethrowIfThrowable(result);
                    // preferLatest picks channelList, otherwise classifyList(0); execute blocks
                    // the calling thread until the response arrives.
                    return (preferLatest ? api.channelList() : api.classifyList(0)).execute();
                }
                default: {
                    StoryApi api = StoryApi.SECONDARY;
                    AppInitUtils.rethrowIfThrowable(result);
                    return (preferLatest ? api.channelList() : api.classifyList(0)).execute();
                }
            }
        } catch (Throwable error) {
            // Any throwable, checked or not, leaves unwrapped through rethrowChecked.
            throw rethrowChecked(error);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowChecked(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the original throwable is thrown as
        // is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
