/*
 * Queues events from any thread and drains them on the handler's looper in time slices. enqueue
 * adds to the queue under the object lock and posts a message only when none is pending, which
 * scheduled tracks. handleMessage dispatches events until the queue is empty or 10 ms of uptime
 * have passed. If events may remain, it posts itself again, so a long queue never holds the looper
 * for one long stretch.
 */
package renvolix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public final class EventDispatchHandler extends Handler {
    public final EventDispatcher dispatcher;
    /**
     * The budget is checked only after each dispatch, so a single slow event can overrun it.
     */
    public final int maxSliceMillis;
    public final CacheManager queue;
    /**
     * Read and written under this object's lock by enqueue. It is true from posting a message
     * until the queue is found empty, which keeps enqueue from posting duplicates.
     */
    public boolean scheduled;

    public EventDispatchHandler(EventDispatcher eventDispatcher, Looper looper) {
        super(looper);
        this.dispatcher = eventDispatcher;
        this.maxSliceMillis = 10;
        this.queue = new CacheManager(16, false);
    }

    public final void enqueue(CacheKey cacheKey, Object obj) {
        PendingEvent create = PendingEvent.create(cacheKey, obj);
        synchronized (this) {
            this.queue.offer(create);
            if (!this.scheduled) {
                this.scheduled = true;
                if (!sendMessage(obtainMessage())) {
                    throw new DispatchException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public final void handleMessage(Message message) {
        // set when the flag needs no clearing below: another message was posted for the remaining
        // events, or the flag was already cleared under the lock
        boolean z = false;
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            do {
                // The first poll is lock-free. The second poll under the lock closes the race with
                // enqueue, which adds an event and reads scheduled under the same lock, so an
                // event added at that moment is not stranded.
                PendingEvent event = this.queue.poll();
                if (event == null) {
                    synchronized (this) {
                        event = this.queue.poll();
                        if (event == null) {
                            this.scheduled = false;
                            z = true;
                            return;
                        }
                    }
                }
                this.dispatcher.dispatch(event);
            } while (SystemClock.uptimeMillis() - uptimeMillis < this.maxSliceMillis);
            if (!sendMessage(obtainMessage())) {
                throw new DispatchException("Could not send handler message");
            }
            z = true;
        } finally {
            // Reached only when dispatch or sendMessage throws. Clearing the flag lets the next
            // enqueue post a fresh message.
            if (!z) {
                this.scheduled = false;
            }
        }
    }
}
