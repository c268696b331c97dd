package cloud;

import renvolix.Continuation;
import renvolix.Reporter;
import renvolix.Task3;

final class FlushContinuation<TTaskResult, TContinuationResult> implements Continuation<Void, Object> {

    public static final FlushContinuation instance = new FlushContinuation<>();

    @Override
    public final Object then(Task3 task) {
        Reporter.INSTANCE.reportSnapshot(ConfigSnapshot.INSTANCE);
        return null;
    }
}
