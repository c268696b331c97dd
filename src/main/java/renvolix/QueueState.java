package renvolix;

/**
 * Mutable state of a linked queue: its two ends, item count, closed flag and a timeout.
 */
public final class QueueState {
    public boolean closed;
    public QueueNode first;
    public QueueNode last;
    public long timeoutNanos;
    public int count;
}
