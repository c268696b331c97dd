/*
 * Okio timeout whose reaction depends on kind. With kind 0, target is a ResourceStream: the stream
 * is closed with CANCEL and its request is pinged unless a ping is still unanswered. Any other
 * kind cancels a NetworkCall. Only kind 0 reports timeouts as SocketTimeoutException.
 */
package renvolix;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okio.AsyncTimeout;

public final class TimeoutWatchdog extends AsyncTimeout {
    public final int kind;
    public final Object target;

    public TimeoutWatchdog(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void timedOut() {
        switch (kind) {
            case 0:
                ((ResourceStream) target).closeWithError(StreamErrorCode.CANCEL);
                ResourceRequest resourceRequest = ((ResourceStream) target).request;
                // This runs under the request's lock. If fewer pings are acknowledged than sent,
                // one is still pending and no new ping is added. Otherwise the sent count grows
                // and the deadline is set one second ahead (10^9 ns).
                synchronized (resourceRequest) {
                    long acknowledged = resourceRequest.acknowledgedCount;
                    long sent = resourceRequest.sentCount;
                    if (acknowledged < sent) {
                        return;
                    }
                    resourceRequest.sentCount = sent + 1;
                    resourceRequest.deadlineNanos = System.nanoTime() + 1000000000;
                }
                // The ping task is scheduled after the lock is released, with zero delay.
                TaskQueue taskQueue = resourceRequest.taskQueue;
                String name = CommonUtils.concat(" ping", resourceRequest.name);
                taskQueue.schedule(new ConnectionTask(name, resourceRequest, 1), 0L);
                return;
            default:
                ((NetworkCall) target).cancel();
                return;
        }
    }

    @Override
    public IOException newTimeoutException(IOException cause) {
        switch (kind) {
            case 0:
                SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
                if (cause != null) {
                    socketTimeoutException.initCause(cause);
                }
                return socketTimeoutException;
            default:
                return super.newTimeoutException(cause);
        }
    }

    /**
     * exit() reports whether the timeout fired. If it did, the method throws a new exception of
     * the kind-specific type, with no cause.
     */
    public void throwIfExpired() throws IOException {
        if (exit()) {
            throw newTimeoutException(null);
        }
    }
}
