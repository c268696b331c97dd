/*
 * Declares a single collect method that takes a FlowCollector and a Continuation.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface ValueFlow<T> {
    Object collect(FlowCollector collector, Continuation continuation);
}
