/*
 * Continuation object for a suspending call in MutexGuardedTask. Its fields keep the saved value,
 * the mutex, the last result and the step label between suspensions. Each resume goes back into
 * the owner's execute method with this same object.
 */
package renvolix;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MutexLockContinuation extends ContinuationImpl {

    public Object saved;

    public Mutex mutex;

    public Object result;

    public int label;

    public final MutexGuardedTask owner;

    public MutexLockContinuation(MutexGuardedTask owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this entry as a resume, and execute receives this
        // object together with its stored fields.
        label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
