package renvolix;

public final class WorkerRegistration extends PoolTask {
    public TaggedDispatcher worker;

    @Override // renvolix.PoolTask
    public final void register() {
        TaskPool taskPool = (TaskPool) this.worker.target;
        this.state = 0;
        this.result = null;
        taskPool.freeTasks.add(this);
    }
}
