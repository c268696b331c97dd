/*
 * Abstract slot that is allocated in a SlotPool and freed, returning continuations.
 */
package renvolix;

import kotlin.coroutines.Continuation;

public abstract class FlowSlot {
    public abstract boolean allocate(SlotPool pool);

    public abstract Continuation[] free(SlotPool pool);
}
