/*
 * Wraps a SharedValueFlow that must be a StateFlowImpl at runtime, and delegates getValue and
 * collect to it.
 */
package renvolix;

import kotlin.coroutines.Continuation;

public final class StateFlowWrapper implements ValueHolder2, ValueFlow, ResourceFactory {
    public final SharedValueFlow source;

    @Override
    public Object getValue() {
        return  ((StateFlowImpl) source).getValue();
    }

    @Override
    public ValueFlow createFactory(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {

        // Returns itself only for capacity 0, 1 or -2 combined with DROP_OLDEST. For example,
        // capacity 2, or -2 with any other overflow, goes through MediaUtils.wrapFlow.
        if (!(i >= 0 && i < 2) && i != -2 || bufferOverflow != BufferOverflow.DROP_OLDEST) {
            return MediaUtils.wrapFlow(this, coroutineContext, i, bufferOverflow);
        }

        return this;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        ((StateFlowImpl) source).collect(flowCollector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public StateFlowWrapper(SharedValueFlow source) {
        this.source = source;
    }
}
