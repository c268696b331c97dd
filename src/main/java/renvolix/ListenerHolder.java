/*
 * Pairs a listener with its executor.
 */
package renvolix;

import java.util.concurrent.Executor;

public final class ListenerHolder {
    public final ListenerCallback listener;
    public final Executor executor;

    public ListenerHolder(ListenerCallback listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ListenerHolder)) {
            return false;
        }
        // Equality and hash use only the listener, so holders for one listener on different
        // executors count as duplicates. A null listener makes both methods throw.
        return listener.equals(((ListenerHolder) obj).listener);
    }

    @Override
    public final int hashCode() {
        return listener.hashCode();
    }
}
