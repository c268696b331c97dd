package renvolix;

public final class DelayedTask2 extends HeapEntry {
    public final ScheduledBlock task;

    public DelayedTask2(long j, ScheduledBlock scheduledBlock) {
        super(j);
        this.task = scheduledBlock;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.task;
    }
}
