/*
 * Registers a select clause on a CancellableJob's await as a function reference. It reads the job
 * state through the atomic updater. Once the state is no longer an ActivatableHolder, it hands the
 * value to the select right away. Otherwise it starts the job and links a completion handler to
 * the select.
 */
package renvolix;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SelectRegFunction extends FunctionReferenceImpl implements TriFunction {
    /**
     * The single shared instance; arity 3 matches invoke's receiver, select instance and
     * parameter.
     */
    public static final SelectRegFunction INSTANCE = new SelectRegFunction(3, CancellableJob.class, "onAwaitInternalRegFunc",
            "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public SelectRegFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object receiver, Object selectInstance, Object param) {
        Object state;
        CancellableJob internalContext = (CancellableJob) receiver;
        final Listener2 listener2 = (Listener2) selectInstance;
        AtomicReferenceFieldUpdater updater = CancellableJob.stateUpdater;
        internalContext.getClass();
        // Re-read the state whenever starting the job does not succeed.
        while (true) {
            state = CancellableJob.stateUpdater.get(internalContext);
            if (!(state instanceof ActivatableHolder)) {
                boolean isResultWrapper = state instanceof ResultWrapper;
                // A ResultWrapper is passed on unchanged; every other finished state is unwrapped
                // first through AppUtils5.unwrapValue.
                listener2.selectValue(!isResultWrapper ? AppUtils5.unwrapValue(state) : state);
                return Unit.INSTANCE;
            }
            if (internalContext.tryStart(state) < 0) {
                continue;
            }
            // The handle returned for the completion handler is given to the select through
            // disposeOnCompletion.
            listener2.disposeOnCompletion(AppInfoUtils.invokeOnJobCompletion(internalContext, true,
                    new SafeCallback(internalContext, listener2)));
            return Unit.INSTANCE;
        }
    }
}
