/*
 * Lock-free FIFO of Runnables built as a chain of TaskQueueCore segments, starting with one of
 * capacity 8. The current segment sits in a volatile field that only compare-and-set changes.
 * Whenever a segment reports it is done, each operation moves the field to core.next() and retries
 * there. addLast returns false only on result code 2.
 */
package renvolix;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ConcurrentTaskQueue {

    public static final AtomicReferenceFieldUpdater<ConcurrentTaskQueue, Object> curUpdater = AtomicReferenceFieldUpdater.newUpdater(ConcurrentTaskQueue.class, Object.class, "_cur$volatile");
    private volatile Object _cur$volatile = new TaskQueueCore(8, false);

    public final boolean addLast(Runnable runnable) {
        while (true) {
            TaskQueueCore core = (TaskQueueCore) curUpdater.get(this);
            int result = core.addLast(runnable);
            // Result 0 means added, 1 means move to the next segment and retry, 2 gives false; any
            // other value simply loops again.
            if (result == 0) {
                return true;
            }
            if (result == 1) {
                // Swing to the next core and retry.
                TaskQueueCore next = core.next();
                // Spins until this thread's compare-and-set succeeds or another thread has already
                // moved the field off this core; either way the outer loop then rereads it.
                while (!curUpdater.compareAndSet(this, core, next) && curUpdater.get(this) == core) {
                }
            } else if (result == 2) {
                return false;
            }
        }
    }

    public final void close() {
        while (true) {
            TaskQueueCore core = (TaskQueueCore) curUpdater.get(this);
            if (!core.close()) {
                TaskQueueCore next = core.next();
                while (!curUpdater.compareAndSet(this, core, next) && curUpdater.get(this) == core) {
                }
            } else {
                return;
            }
        }
    }

    public final int size() {
        TaskQueueCore core = (TaskQueueCore) curUpdater.get(this);
        core.getClass();
        // Example: a low field of 0x3ffffffe and a high field of 1 give (1 - 0x3ffffffe) &
        // 0x3fffffff = 3, so the count stays right after the indices wrap past 2^30.
        long state = TaskQueueCore.stateUpdater.get(core);
        // Difference of the two 30-bit indices packed into the state word.
        return (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state) & 0x3fffffff;
    }

    public final Object removeFirst() {
        while (true) {
            TaskQueueCore core = (TaskQueueCore) curUpdater.get(this);
            Object item = core.removeFirst();
            // FROZEN is a sentinel, not an item: it marks this segment as finished, so the loop
            // advances to the next one instead of returning it.
            if (item != TaskQueueCore.FROZEN) {
                return item;
            }
            TaskQueueCore next = core.next();
            while (!curUpdater.compareAndSet(this, core, next) && curUpdater.get(this) == core) {
            }
        }
    }
}
