package renvolix;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Kotlin function reference to Mutex2's onLockProcessResult, shared through LOCK_RESULT. It
 * returns the mutex unless the third argument equals StoryHelper2.lockedByOwnerLock; in that case
 * it calls LogUtil.fail with the owner and returns null.
 */
public final class LockProcessResultFunction extends FunctionReferenceImpl implements TriFunction {
    public static final LockProcessResultFunction LOCK_RESULT;
    static {
        LOCK_RESULT = new LockProcessResultFunction(3, Mutex2.class, "onLockProcessResult", "onLockProcessResult(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);
    }

    public LockProcessResultFunction(final int n, final Class clazz, final String s, final String s2, final int n2) {
        super(n, clazz, s, s2, n2);
    }

    @Override
    public final Object invoke(Object o, final Object o2, final Object o3) {
        final Mutex2 mutex2 = (Mutex2) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(o3, StoryHelper2.lockedByOwnerLock)) {
            return mutex2;
        }
        LogUtil.fail(o2, "This mutex is already locked by the specified owner: ");
        o = null;
        return o;
    }
}
