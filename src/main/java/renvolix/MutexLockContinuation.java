package renvolix;

import kotlinx.coroutines.sync.Mutex;

public final class MutexLockContinuation extends ContinuationBase {

    public Object saved;

    public Mutex mutex;

    public Object result;

    public int label;

    public final MutexGuardedTask owner;

    public MutexLockContinuation(MutexGuardedTask owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so label 1 becomes Integer.MIN_VALUE | 1.
        // execute() then receives this object.
        label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
