/*
 * Defers one of two jobs to DelayedTask. Kind 0 updates a seek table and records the clock time;
 * any other kind starts an upload through the payload's manager.
 */
package renvolix;

/**
 * Delayed task that performs one of two jobs on the payload given in the constructor.
 */
public final class DelayedRunnable extends DelayedTask {
    public final Object payload;
    public final int kind; // selects the job done by runTask

    public DelayedRunnable(Object obj, TaskOwner taskOwner, int lifecyclePhase) {
        super(taskOwner);
        this.kind = lifecyclePhase;
        this.payload = obj;
    }

    @Override
    public final void runTask() {
        // Only 0 is special-cased, so every non-zero kind takes the upload path, and the payload
        // must be cast-compatible with that path.
        switch (this.kind) {
            case 0:
                SeekTable2 seekTable = (SeekTable2) this.payload;
                LayoutHelper helper = (LayoutHelper) seekTable.owner;
                // Called before reading the helper's service, which is then read as a
                // ServiceContainer for its clock.
                helper.ensureReady();
                ServiceContainer container = (ServiceContainer) helper.service;
                seekTable.update(container.clock.elapsedRealtime(), false, false);
                container.getTracker().recordTime(container.clock.elapsedRealtime());
                break;
            default:
                UploadController uploader = (UploadController) this.payload;
                // checkThread runs before anything is logged or uploaded.
                uploader.checkThread();
                uploader.getLogger().traceLog.log("Starting upload from DelayedRunnable");
                uploader.manager.upload();
                break;
        }
    }
}
