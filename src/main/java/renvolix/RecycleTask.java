/*
 * Returns this task to its FrameDecoder's free pool. Under the decoder's lock it clears flags and
 * payload and pushes itself onto the outputBuffers stack. It then wakes one waiting thread if
 * input is queued.
 */
package renvolix;

public final class RecycleTask extends PoolTask {
    public final MultiTypeCallbackAdapter pool;

    public RecycleTask(MultiTypeCallbackAdapter multiTypeCallbackAdapter) {
        this.pool = multiTypeCallbackAdapter;
    }

    @Override // renvolix.PoolTask
    public final void recycle() {
        FrameDecoder frameDecoder = (FrameDecoder) this.pool.target;
        synchronized (frameDecoder.lock) {
            this.flags = 0;
            this.payload = null;
            // Stores at the current free count, then increments it, so freeOutputCount always
            // points just past the top of the stack.
            int i = frameDecoder.freeOutputCount;
            frameDecoder.freeOutputCount = i + 1;
            frameDecoder.outputBuffers[i] = this;
            if (!frameDecoder.inputQueue.isEmpty() && frameDecoder.freeOutputCount > 0) {
                // notify wakes one thread waiting on the lock; it works only because this call
                // runs while holding that lock.
                frameDecoder.lock.notify();
            }
        }
    }
}
