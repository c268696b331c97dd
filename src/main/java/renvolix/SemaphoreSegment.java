package renvolix;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlinx.coroutines.scheduling.TaskContext;

public final class SemaphoreSegment extends SeekNode {
    public final AtomicReferenceArray segmentSlots = new AtomicReferenceArray<>(SemaphoreConfig.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment previous, int pointers) {
        super(id, previous, pointers);
    }

    @Override
    public final int getSlotCount() {
        return SemaphoreConfig.SEGMENT_SIZE;
    }

    @Override
    public final void setSlot(int index, TaskContext context) {
        segmentSlots.set(index, SemaphoreConfig.CANCELLED);
        onSlotCleared();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + "]";
    }
}
