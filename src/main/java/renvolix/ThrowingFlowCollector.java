package renvolix;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Flow collector that throws the given throwable on every emission. */
public final class ThrowingFlowCollector implements FlowCollector
{
    public final Throwable throwable;


    public ThrowingFlowCollector( Throwable throwable )
    {
        this.throwable = throwable;
    }

    @Override
    public final Object emit( Object value, Continuation continuation )
    {
        // Never returns normally. sneakyThrow throws the given throwable unchanged, checked or
        // not, and the outer throw only satisfies the compiler.
        throw ThrowingFlowCollector.<RuntimeException>sneakyThrow( throwable );
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
    {
        // The cast is erased at runtime, so checked throwables pass through without a
        // ClassCastException.
        throw ( T )thrown;
    }
}
