package renvolix;

public final class ContinuationWrapper extends AbstractCallback implements ChildJobHandle {
    public final CancellableJob parentJob;

    public ContinuationWrapper(CancellableJob job) {
        this.parentJob = job;
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return getJob().onChildCancelled(cause);
    }

    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    @Override
    public final void handle(Throwable cause) {
        this.parentJob.onParentCancelled(getJob());
    }
}
