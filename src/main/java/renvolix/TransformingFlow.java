/*
 * Flow that collects its source through a collector wrapper chosen by kind, with arg feeding that
 * wrapper. Kind 0 wraps with a TransformedFlow holding a fresh BooleanHolder and arg as a
 * BinaryCallback. Kind 1 wraps with a FlowCollectorWrapper tagged 3. Any other kind casts source
 * to CollectableFlow and maps through a PreferenceNameMapper over arg as a StoryPreferenceStore.
 */
package renvolix;

import kotlin.coroutines.Continuation;

public final class TransformingFlow implements ValueFlow {

    public final ValueFlow source;
    public final Object arg;
    public final int kind;

    public TransformingFlow(ValueFlow source, Object arg, int kind) {
        this.kind = kind;
        this.source = source;
        this.arg = arg;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0: {
                // A new BooleanHolder is made for each collect, so its state does not carry over
                // between collections.
                BooleanHolder parameter = new BooleanHolder();
                TransformedFlow transformedFlow = new TransformedFlow(parameter,
                        collector, (BinaryCallback) arg,0x0);
                Object result = source
                        .collect(transformedFlow, continuation);
                // COROUTINE_SUSPENDED is passed through so the caller suspends; any other result
                // completes as Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                Object result = source.collect(
                        new FlowCollectorWrapper(3,
                                collector, arg),
                        continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                Object result = ((CollectableFlow) source).collect(
                        new PreferenceNameMapper(collector,
                                (StoryPreferenceStore) arg),
                        continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }

        }
    }
}
