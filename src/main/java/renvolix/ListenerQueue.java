/*
 * Collects events for a set of listeners and runs them in order on the calling thread. queueEvent
 * snapshots the current listeners into a runnable and adds it to queuedEvents. flushEvents makes
 * sure one message with what 0 is pending on the handler, then moves queued runnables into
 * runningQueue and drains them. removeListener marks each matching holder as failed and reports
 * any loaded buffer to eventListener before dropping it. The handler is built by the TimeSource,
 * which must also be a BitmapTarget, wired to DispatchCallback2.
 */
package renvolix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.time.TimeSource;

public final class ListenerQueue {
    public final TimeSource clock;
    public final ResultCallback eventListener;
    public final MessageHandler handler;
    public final ArrayDeque queuedEvents;
    public final ArrayDeque runningQueue;
    public boolean released;

    public ListenerQueue(CopyOnWriteArraySet copyOnWriteArraySet, Looper looper, TimeSource timeSource, ResultCallback resultCallback) {
        this.clock = timeSource;
        this.listeners = copyOnWriteArraySet;
        this.eventListener = resultCallback;
        this.runningQueue = new ArrayDeque();
        this.queuedEvents = new ArrayDeque();
        DispatchCallback2 dispatchCallback2 = new DispatchCallback2(this);
        // The TimeSource is cast to BitmapTarget, so passing any other implementation throws
        // ClassCastException here.
        this.handler = ((BitmapTarget) timeSource).createHandler(looper, dispatchCallback2);
    }

    public final void flushEvents() {
        ArrayDeque arrayDeque = this.queuedEvents;
        if (!arrayDeque.isEmpty()) {
            MessageHandler messageHandler = this.handler;
            // A message with what 0 is posted only if none is already waiting, and it goes to the
            // front of the handler queue.
            if (!messageHandler.handler.hasMessages(0)) {
                messageHandler.getClass();
                PooledMessage pooledMessage = MessageHandler.obtainPooled();
                Message obtainMessage = messageHandler.handler.obtainMessage(0);
                pooledMessage.message = obtainMessage;
                Handler handler = messageHandler.handler;
                obtainMessage.getClass();
                handler.sendMessageAtFrontOfQueue(obtainMessage);
                // The pooled wrapper is returned to its pool right after the send; only the
                // Message itself stays queued.
                pooledMessage.recycle();
            }
            ArrayDeque running = this.runningQueue;
            // Emptiness is read before addAll so a nested call can tell that an outer drain is in
            // progress.
            boolean isEmpty = running.isEmpty();
            running.addAll(arrayDeque);
            arrayDeque.clear();
            // Only the outermost call drains the queue; nested calls just append to it
            if (isEmpty) {
                while (!running.isEmpty()) {
                    ((Runnable) running.peekFirst()).run();
                    // An entry is removed only after it has run, so the queue stays non-empty
                    // during run(). Example: draining [A], where A queues B and flushes. The inner
                    // call appends B and returns, and the outer loop then runs B.
                    running.removeFirst();
                }
            }
        }
    }

    public final void queueEvent(int i, Callback7 callback7) {
        // Copies the listener set, so listeners added or removed after this call do not change who
        // receives this event.
        this.queuedEvents.add(new EventRunnable(new CopyOnWriteArraySet(this.listeners), i, callback7, 6));
    }

    public final void removeListener(Object obj) {
        CopyOnWriteArraySet copyOnWriteArraySet = this.listeners;
        Iterator it = copyOnWriteArraySet.iterator();
        // A CopyOnWriteArraySet iterator walks a snapshot, which makes removing entries inside the
        // loop allowed.
        while (it.hasNext()) {
            ValueHolder valueHolder = (ValueHolder) it.next();
            if (valueHolder.key.equals(obj)) {
                valueHolder.failed = true;
                if (valueHolder.loaded) {
                    // Only holders marked loaded report their built buffer; the others are dropped
                    // silently.
                    this.eventListener.onResult(valueHolder.key, valueHolder.buffer.build());
                }
                copyOnWriteArraySet.remove(valueHolder);
            }
        }
    }

    public ListenerQueue(Looper looper, TimeSource timeSource, ResultCallback resultCallback) {
        // Starts with an empty listener set.
        this(new CopyOnWriteArraySet(), looper, timeSource, resultCallback);
    }

    public final CopyOnWriteArraySet listeners;
}
