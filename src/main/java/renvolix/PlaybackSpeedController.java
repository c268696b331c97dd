/*
 * Holds offset bounds, a target, an override and speed-adjustment state; applyTargetOffset turns
 * the target into a clamped current offset and clears timing state when it changes.
 */
package renvolix;

public final class PlaybackSpeedController implements PlaybackController {

    /**
     * -9223372036854775807 marks a value as unset throughout; the bound checks skip any bound
     * equal to it.
     */
    public long minOffset = -9223372036854775807L;
    public long maxOffset = -9223372036854775807L;
    public final long startOffsetUs;
    public final long liveOffsetUs;
    public long targetOffset = -9223372036854775807L;
    public long overrideOffset = -9223372036854775807L;
    public long currentOffset = -9223372036854775807L;
    public float targetSpeed = 1.0f;
    public long lastTargetOffset = -9223372036854775807L;
    public long lastOffsetTime = -9223372036854775807L;
    public long lastSpeedTime = -9223372036854775807L;
    public float minSpeed = 0.97f;
    public float maxSpeed = 1.03f;
    public long pendingSpeedUpdate = -9223372036854775807L;

    public PlaybackSpeedController(long startOffsetUs, long liveOffsetUs) {
        this.startOffsetUs = startOffsetUs;
        this.liveOffsetUs = liveOffsetUs;
    }

    public final void applyTargetOffset() {
        long targetOffset = this.targetOffset;
        // An unset target stays unset, ignoring override and bounds.
        if (targetOffset == -9223372036854775807L) {
            targetOffset = -9223372036854775807L;
        } else {
            long overrideOffset = this.overrideOffset;
            // A set override replaces the target before clamping, so the bounds still limit it.
            if (overrideOffset != -9223372036854775807L) {
                targetOffset = overrideOffset;
            }
            long minOffset = this.minOffset;
            // Example: target 5000, no override, min 6000, max 8000 gives 6000.
            if (minOffset != -9223372036854775807L && targetOffset < minOffset) {
                targetOffset = minOffset;
            }
            long maxOffset = this.maxOffset;
            if (maxOffset != -9223372036854775807L && targetOffset > maxOffset) {
                targetOffset = maxOffset;
            }
        }
        // Only a real change resets the last-target, timing and pending-update fields, so repeated
        // calls with the same result keep them.
        if (this.currentOffset != targetOffset) {
            this.currentOffset = targetOffset;
            this.lastTargetOffset = targetOffset;
            this.lastOffsetTime = -9223372036854775807L;
            this.lastSpeedTime = -9223372036854775807L;
            this.pendingSpeedUpdate = -9223372036854775807L;
        }
    }

}
