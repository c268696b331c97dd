package renvolix;

import kotlinx.coroutines.Job;

/**
 * A disposable handle that does not do anything.
 * As a child handle it has no parent and always returns `false` from childCancelled.
 */
public final class NonDisposableHandle implements DisposableResource, ChildJobHandle {
    /**
     * Shared singleton. Because dispose does nothing, it can be called any number of times.
     */
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();
    @Override
    public final Job getParent() {
        return null;
    }
    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }
    @Override
    public final void dispose() {}
    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
