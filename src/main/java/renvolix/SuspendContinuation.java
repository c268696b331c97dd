/*
 * Resumable frame for the suspend function CallbackFlowProducer.produce. It keeps the label, scope
 * and result across suspensions and re-enters produce with itself when resumed.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public MutableListView scope;
    public Object result;
    public final CallbackFlowProducer producer;

    public SuspendContinuation(CallbackFlowProducer callbackFlowProducer, Continuation suspendContinuation) {
        super(suspendContinuation);
        this.producer = callbackFlowProducer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows Kotlin's suspend convention, telling produce to reuse this
        // frame instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        return this.producer.produce(null, this);
    }
}
