package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendBlock extends ContinuationImpl {

    public SuspendBlock(SuspendOwner owner, Continuation continuation) {
        super(owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppInitUtils.rethrowIfThrowable(obj);
        return obj;
    }
}
