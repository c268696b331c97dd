/*
 * Coroutine context key identified by the ThreadLocal it wraps. Two keys are equal when they hold
 * equal ThreadLocal references, and the hash code is the ThreadLocal's own.
 */
package renvolix;

public final class ThreadLocalKey implements CoroutineContext.Key {
    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public final boolean equals(Object obj) {
        // Intrinsics.areEqual counts two null references as equal and otherwise defers to equals
        // on the first.
        return this == obj || (obj instanceof ThreadLocalKey && kotlin.jvm.internal.Intrinsics.areEqual(this.threadLocal, ((ThreadLocalKey) obj).threadLocal));
    }

    @Override
    public final int hashCode() {
        return this.threadLocal.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
    }
}
