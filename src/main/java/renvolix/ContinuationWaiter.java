/*
 * A slot in a SharedWaitQueue. tryClaim takes a free slot, marked by a deadline below zero, by
 * recording the queue's current index and lowering the queue's minIndex to that index if needed.
 * takeWaiters frees the slot again and returns the continuations the queue collects for the
 * recorded index.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationWaiter extends AbstractSlot {
    public long deadline;
    public CancellableContinuation node;

    @Override
    public final boolean tryClaim(SlotPool queue) {
        SharedWaitQueue waitQueue = (SharedWaitQueue) queue;
        if (deadline < 0) {
            long currentTime = waitQueue.currentIndex;
            if (currentTime < waitQueue.minIndex) {
                waitQueue.minIndex = currentTime;
            }
            deadline = currentTime;
            return true;
        }
        return false;
    }

    @Override
    public final Continuation[] takeWaiters(SlotPool queue) {
        SharedWaitQueue waitQueue = (SharedWaitQueue) queue;
        long savedDeadline = deadline;
        deadline = -1L;
        node = null;
        return waitQueue.collectWaiters(savedDeadline);
    }
}
