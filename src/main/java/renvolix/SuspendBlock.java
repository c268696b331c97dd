package renvolix;

import kotlin.coroutines.Continuation;

public final class SuspendBlock extends ContinuationBase {

    public SuspendBlock(SuspendOwner owner, Continuation continuation) {
        super(owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppInitUtils.rethrowIfThrowable(obj);
        return obj;
    }
}
