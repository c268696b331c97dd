/*
 * Flow that combines the values of two source flows through a suspend transform and passes the
 * results to the given collector.
 */
package renvolix;

import kotlin.coroutines.Continuation;

public final class CombinedFlow implements ValueFlow {
    public final ValueFlow sourceA;
    public final OtherFlow sourceB;
    public final AbstractSuspendLambda transform;

    public CombinedFlow(ValueFlow flowa, OtherFlow flowb, TriFunction combine) {
        sourceA = flowa;
        sourceB = flowb;
        transform = (AbstractSuspendLambda) combine;
    }

    /**
     * Each call builds a fresh combiner over both sources, so separate collections share no state.
     * The caller's continuation is wrapped so the run can resume it later.
     */
    @Override
    public final Object collect(ValueCollector valueCollector, Continuation continuation) {
        ValueFlow[] completableSource = { sourceA, sourceB };
        TransformCollector transloaded = new TransformCollector((TriFunction) transform, null);
        FlowCombiner combined = new FlowCombiner(completableSource, transloaded, valueCollector, null);
        CollectContinuation conti = new CollectContinuation(continuation.getContext(), continuation);
        Object valueRes = AppUtils4.runSuspending(conti, true, conti, combined);
        VoidResult res = VoidResult.INSTANCE;
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends too. Any other
        // result means the run finished, and VoidResult.INSTANCE is returned.
        return valueRes == SuspendMarker.COROUTINE_SUSPENDED ? valueRes : res;
    }
}
