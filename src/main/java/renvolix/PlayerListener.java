/*
 * Adds player callbacks for buffer, error, queued frame, state and retry decisions.
 */
package renvolix;

public interface PlayerListener extends ResourceCache3 {
    boolean onBufferChanged(int i);

    void onError(int i, int i2, Exception exc);

    void onFrameQueued(FrameBuffer surfaceSlice, int i, long j);

    void onStateChanged(int i);

    boolean shouldRetry(int i);
}
