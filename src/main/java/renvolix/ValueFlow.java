package renvolix;

import kotlin.coroutines.Continuation;

public interface ValueFlow<T> {
    /**
     * Suspend-style signature: the trailing Continuation receives the result when collection ends.
     */
    Object collect(ValueCollector collector, Continuation continuation);
}
