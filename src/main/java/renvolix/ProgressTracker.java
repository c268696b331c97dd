/*
 * Adds transferred bytes and reports a percentage to its listener after each addition. Byte totals
 * are used when known; otherwise it falls back to the item count, and reports -1 when neither is
 * available.
 */
package renvolix;

public final class ProgressTracker implements TransferTracker {

    public final SwitchDelegate listener;
    public final long total;
    public final int totalCount;
    public long progress;
    public int count;

    public ProgressTracker(SwitchDelegate listener, long total, int totalCount, long progress, int count) {
        this.listener = listener;
        this.total = total;
        this.totalCount = totalCount;
        this.progress = progress;
        this.count = count;
    }

    // Falls back to the item count when the total size is unknown.
    public final float getProgressPercent() {
        long total = this.total;
        if (total == -1 || total == 0) {
            int totalCount = this.totalCount;
            if (totalCount != 0) {
                // Example: total -1, count 3 of totalCount 4 gives 75.0.
                return (this.count * 100.0f) / totalCount;
            } else {
                return -1.0f;
            }
        } else {
            // Example: progress 250 of total 1000 gives 25.0.
            return (this.progress * 100.0f) / total;
        }
    }

    public final void addProgress(long addValue) {
        // Only progress grows here; count keeps whatever value it already has.
        progress += addValue;
        SwitchDelegate listener = this.listener;
        float progressPercent = getProgressPercent();
        listener.onPreloadProgress(progressPercent);
    }
}
